// Stand-in: the JDK 8 class com.sun.net.ssl.internal.ssl.Provider that SendMail imports is gone from JDK 17.
// It is an empty provider; the JDK's own JSSE does the SSL work.
package com.sun.net.ssl.internal.ssl;

public final class Provider extends java.security.Provider {
  public Provider() {
    // The JDK 8 class registers as SunJSSE with that provider's services; this one has its own
    // name and none.
    super("SunJSSE-StandIn", "1.0", "Stand-in for the JDK 8 SSL provider class; JSSE does the work");
  }
}
