import java.awt.Component;

import javax.swing.JOptionPane;

public class jMsgFrame {
	public static void main(String args[]) {
		JOptionPane.showConfirmDialog((Component) null,
				" Card SN: "      + args[0].toString()  +"\n"+
				" Date-Time: "    + args[1].toString()  +"\n"+
				" "          + args[2].toString()  +"\n",
				args[3].toString(),JOptionPane.DEFAULT_OPTION);
	}

}
