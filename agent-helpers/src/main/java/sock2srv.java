/*
 * Client side of a framed TCP exchange. create_conn opens the socket and streams, send_request_out
 * writes one request frame, recv_request_in reads one reply frame, and close_conn releases them.
 * Each frame is a 5-byte header (0x01, then a little-endian 32-bit body length) followed by a body
 * whose first byte is 0x02. Methods return 0 on success or a nonzero code, and some failures leave
 * a text for get_message. Calls must come in order: connect, send, then receive.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/////////////////////////////////////
//說明：
//sock2srv 應該是最低階的
//SOCKET連結部分....
/////////////////////////////////////
public class sock2srv {

    private Socket sock;
    private DataInputStream din;
    private DataOutputStream dout;
    private String ret_message = "";

    public int getDataInLen() { return 1024; }
    public int getDataOutLen() { return 1024; }

    public sock2srv() {
	
    }

    public int create_conn(String hostname, int port) {
	try {
	    sock = new Socket(hostname, port);
	    din = new DataInputStream(sock.getInputStream());
	    dout = new DataOutputStream(sock.getOutputStream());
	    return 0;
	} catch (UnknownHostException e) {
	    ret_message = "Cannot find the host!";
	    return 1;
	} catch (IOException e) {
	    ret_message = "Socket Error: " + e.getMessage();
	    return 2;
	}
    }

    public void close_conn() {
	try {
	    if (din != null) din.close();
	    if (dout != null) dout.close();
	    if (sock != null) sock.close();
	    din = null;
	    dout = null;
	    sock = null;
	} catch (UnknownHostException e) {
	    ret_message = "Cannot find the host!";
	} catch (IOException e) {
	    ret_message = "Socket Error: " + e.getMessage();
	}
    }

    public String get_message() { return ret_message; }

    public int send_request_out(srvGui_req_frame sf) {

	//Send the request message.
	byte[] wdata;
	byte[] rdata;
	try {
	    wdata = new byte[5];
	    int datalen = sf.getCmdLen();
	    wdata[0] = (byte)0x01;
	    // Length goes out low byte first: 300 (0x12C) becomes 01 2C 01 00 00.
	    wdata[1] = (byte)(datalen & 0xff);
	    wdata[2] = (byte)((datalen >> 8) & 0xff);
	    wdata[3] = (byte)((datalen >> 16) & 0xff);
	    wdata[4] = (byte)((datalen >> 24) & 0xff);
	    
	    dout.write(wdata, 0, 5); //Header+datalen
			
	    rdata = new byte[datalen];
	    // Body byte 0 is always 0x02 whatever the command buffer holds at index 0. Bytes
	    // 1..datalen-1 use absolute gets, which leave the buffer's position unchanged. A length of
	    // 0 fails on this line, and the method returns 3.
	    rdata[0] = (byte)0x02;
	    for (int i = 1; i < datalen; i++) 
		rdata[i] = sf.getCmdBuf().get(i);
	    dout.write(rdata, 0, datalen);
		
	    	    
	    return 0;
	} catch (UnknownHostException e) {
	    ret_message = "Cannot find the host!";
	    return 1;
	} catch (IOException e) {
	    ret_message = " Socket Error: " + e.getMessage();
	    return 2;
	} catch (Exception e) {
	    ret_message = " Stage 33";
	    return 3;
	}
    }

    public int recv_request_in(srvGui_req_frame sf) {
	//Receive the server's message.
	byte[] rdata = null;
	try {
	    //Read the response message.
	    rdata = new byte[5];
	    din.readFully(rdata, 0, 5);
	    if (rdata[0] != (byte)0x01) return 16;
	    int datalen = (rdata[1]&0xff) + ((rdata[2]&0xff) << 8) 
		+ ((rdata[3]&0xff) << 16) 
		+ ((rdata[4]&0xff) << 24);
	    // Rejects a length that does not fit the caller's reply buffer from its current position,
	    // returning 16 as for a bad header byte.
	    if (datalen < 0 || datalen > sf.getDataReplyBuf().remaining()) return 16;

	    rdata = new byte[datalen];
	    int rest = datalen;
	    int idx_pos = 0;
	    int rlen = 0;
	    byte[] tmp_rdata = new byte[datalen];
	    while (rest != 0) {
		// read may return fewer bytes than asked, so chunks are appended until the whole body
		// arrives. End of stream raises EOFException, which is reported as code 2.
		rlen  = din.read(tmp_rdata, 0, rest);
		if (rlen < 0) throw new EOFException();
		for (int i = idx_pos; i < (idx_pos + rlen); i++) {
		    rdata[i] = tmp_rdata[i - idx_pos];
		}
		idx_pos += rlen;
		rest -= rlen;
	    }
	 	    if (rdata[0] != (byte)0x02) return 17;

	    sf.setDataReplyLen(datalen);
	    // Relative puts advance the reply buffer's position by datalen, counting the 0x02 marker
	    // byte.
	    for (int i = 0; i < datalen; i++)
            sf.getDataReplyBuf().put(rdata[i]);
	    return 0;
	} catch (UnknownHostException e) {
	    ret_message = "Cannot find the host!";
	    return 1;
	} catch (IOException e) {
	    ret_message = " Socket Error: " + e.getMessage();
	    return 2;
	} catch (Exception e) {
	    return 3;
	}
    }

    public void dump_bytebuffer(srvGui_req_frame sf) {
	//Just for debug code...
	sf.getDataReplyBuf().position();
	int v;
	for (int i = 0; i < sf.getCmdLen(); i++) {
	    v = sf.getDataReplyBuf().get(i) & 0xff;
	}
    }
    
}
