/*
 * Base for UDP responders: run() blocks on the socket bound in the constructor and hands each
 * datagram, one at a time on this thread, to the subclass's respond, forever.
 */
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

public abstract class UDPServer extends Thread {
  private int bufferSize;
  protected DatagramSocket ds;

  
  public UDPServer(int port, int bufferSize) throws SocketException {
    this.bufferSize = bufferSize;
    ds = new DatagramSocket(port);
  }

  
  public UDPServer(int port) throws SocketException {
    this(port, 8192);
  }

  
  public void run() {
    // One buffer is reused for every receive, so respond must finish with the packet's data before
    // returning, since the next receive overwrites it.
    byte[] buffer = new byte[bufferSize];
    while (true) {
      DatagramPacket incoming = new DatagramPacket(buffer, buffer.length);
      try {
        ds.receive(incoming);
        this.respond(incoming);
      } catch (IOException e) {
        System.err.println(e);
      }
    }
  } // end run
  
  public abstract void respond(DatagramPacket packet);
 
}
