/*
 * Shows a one-button dialog listing a card serial, a date-time and a free line, titled by the
 * fourth argument.
 */
import javax.swing.JOptionPane;

public class jMsgFrame {
	public static void main(String args[]) {
		JOptionPane.showConfirmDialog(null,
				" Card SN: "      + args[0]  +"\n"+
				" Date-Time: "    + args[1]  +"\n"+
				" "          + args[2]  +"\n",
				args[3],JOptionPane.DEFAULT_OPTION);
	}

}
