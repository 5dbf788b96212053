/*
 * Command-line mail sender: main stores seven arguments in static fields, readTextFile loads the
 * body file into sMailBody, and issueMailOut sends one message over authenticated SMTP, exiting
 * with status 1 on any failure.
 */
import com.sun.net.ssl.internal.ssl.Provider;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.security.Security;
import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class SendMail
{
	public static String  			username;
	public static String  			password;
	public static String              sHostName,
					sNameMailFrom,
					sNameMailTo,
					sMailTitle,
					sMailBody,
					sMailBodyFileName;

	/**
	 * Appends the file one character at a time; a read error stops reading and keeps the text read
	 * so far, and an open failure leaves sMailBody untouched.
	 */
	public static void readTextFile()
	{

		FileReader		fr = null;
		BufferedReader	bf;
		int				ch = 0;

		try {
			fr = new FileReader( sMailBodyFileName );
		}
		catch ( Exception e ) {
			System.err.println(e);
			return;
		}

		bf = new BufferedReader( fr );
		sMailBody = "";


		// read each character into the mail body
		for(;;) {	try {
					ch = bf.read();
		}
			catch( IOException x ){
				break;
			}
			if( ch == -1 )	break;
			sMailBody=new StringBuffer().append(sMailBody).append(Character.toString((char) ch)).toString();
		}
		try {
			bf.close();
		}
		catch( IOException x ){
		}
	}  // readTextFile



	public static void main(String args[])
	{
		// Order: host, from, to, subject, username, password, body file; fewer than seven
		// arguments throws ArrayIndexOutOfBoundsException.
		sHostName=args[0];
		sNameMailFrom=args[1];
		sNameMailTo=args[2];
		sMailTitle=args[3];
		username=args[4];
		password=args[5];
		sMailBodyFileName=args[6];

   		readTextFile();

    		issueMailOut();
	}

  	public static void issueMailOut() {

		Provider m_securityProvider = new Provider();
		Security.addProvider(m_securityProvider);



    		// These puts change the JVM-wide system properties, not a private copy.
    		Properties props = System.getProperties();
    		props.put("mail.smtp.host", sHostName);



    		// -- Attaching to default Session, or we could start a new one --
    		props.put("mail.smtp.auth", "true");

    		Authenticator authenticator = new Authenticator()
     	{
      		protected PasswordAuthentication getPasswordAuthentication()
       	{
        		return new PasswordAuthentication(username,password);
	  	}
     	};
    		// getDefaultInstance returns the first default Session created in the JVM, so these
    		// properties and credentials only take effect on its first call.
    		Session session = Session.getDefaultInstance(props, authenticator);



    		// -- Create a new message --
    		Message msg = new MimeMessage(session);



    		// -- Set the FROM and TO fields --
    		try
    		{
      		msg.setFrom(new InternetAddress(sNameMailFrom));
      		// The To field may list several addresses separated by commas; false selects
      		// non-strict parsing.
      		msg.setRecipients(Message.RecipientType.TO,InternetAddress.parse(sNameMailTo, false));

      		// -- Set the subject and body text --
      		msg.setSubject(sMailTitle);
      		msg.setText(sMailBody);



      		// -- Set some other header information --

      		msg.setSentDate(new Date());



      		Transport.send(msg);
    		}
    		catch ( Exception e )
    		{
			System.err.println(e);
			System.exit(1);
    		}
  }
}
