/*
 * Swing dialog that lets the user pick a size in GB with a slider and returns that number. The
 * caller sets iAvailable and then calls SliceInput, which fills the available label and shows the
 * dialog. For a modal dialog that call blocks until OK, Cancel or the window close disposes it.
 * The slider's change handler keeps both labels in step with the slider. Only OK copies the slider
 * value into iTmpISlice, which SliceInput returns.
 */
package velrifen;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

public class dlgSliceInput extends JDialog
{

	/**
	 * Capacity in GB that the caller must set before SliceInput. The labels show it minus the
	 * slider value.
	 */
	public int iAvailable = 0;
	/**
	 * Result returned by SliceInput. Only OK writes it, so Cancel or closing the window returns
	 * the value it already held, which is 0 for a new dialog.
	 */
	public int iTmpISlice = 0;

	JPanel panel1 = new JPanel();
	JButton jbOK = new JButton();
	JButton jbCancel = new JButton();
	JSlider jsSlice = new JSlider();
	JLabel jlAvailable = new JLabel();
	JLabel jlSlice = new JLabel();
	JLabel jlMark = new JLabel();
	JButton jbZero = new JButton();
	JButton jbHalf = new JButton();
	JButton jbAll = new JButton();


	public dlgSliceInput(Frame frame, String title, boolean modal)
	{
		super(frame, title, modal);
		try
		{
			// Closing from the title bar disposes the dialog without touching iTmpISlice, so it
			// acts like Cancel.
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public dlgSliceInput()
	{
		// Non-modal with a fresh owner frame, so SliceInput on such a dialog returns right after
		// showing it, before any button is pressed.
		this(new Frame(), "dlgSliceInput", false);
	}

	private void jbInit() throws Exception
	{
		this.setSize(380, 290);
		// Null layout: each child is placed by the setBounds calls below inside a fixed 380x290
		// window.
		panel1.setLayout(null);
		jbOK.setBounds(new Rectangle(124, 208, 100, 30));
		jbOK.setText(Langs.sLangs[1][Langs.pb_OK]);
		jbOK.addActionListener(new dlgSliceInput_jbOK_actionAdapter(this));
		jbCancel.setBounds(new Rectangle(242, 208, 120, 30));
		jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
		jbCancel.addActionListener(new dlgSliceInput_jbCancel_actionAdapter(this));
		this.setResizable(false);

		jsSlice.setBorder(BorderFactory.createEtchedBorder());
		jsSlice.setBounds(new Rectangle(11, 117, 350, 45));
		jsSlice.addChangeListener(new dlgSliceInput_jsSlice_changeAdapter(this));
		jsSlice.setPaintTicks(false);

		jlAvailable.setBorder(BorderFactory.createEtchedBorder());
		jlAvailable.setHorizontalAlignment(SwingConstants.CENTER);
		jlAvailable.setHorizontalTextPosition(SwingConstants.CENTER);
		jlAvailable.setBounds(new Rectangle(198, 65, 163, 33));

		jlSlice.setBorder(BorderFactory.createEtchedBorder());
		jlSlice.setHorizontalAlignment(SwingConstants.CENTER);
		jlSlice.setHorizontalTextPosition(SwingConstants.CENTER);
		jlSlice.setBounds(new Rectangle(11, 65, 163, 33));

		jlMark.setBorder(BorderFactory.createEtchedBorder());
		jlMark.setHorizontalAlignment(SwingConstants.LEFT);
		jlMark.setHorizontalTextPosition(SwingConstants.CENTER);
		jlMark.setBounds(new Rectangle(11, 15, 350, 33));

		jbZero.setBounds(new Rectangle(11, 167, 80, 25));
		jbZero.setText("0%");
		jbZero.addActionListener(new dlgSliceInput_jbZero_actionAdapter(this));

		jbHalf.setBounds(new Rectangle(146, 167, 80, 25));
		jbHalf.setMnemonic('0');
		jbHalf.setText("50%");
		jbHalf.addActionListener(new dlgSliceInput_jbHalf_actionAdapter(this));

		jbAll.setBounds(new Rectangle(281, 167, 80, 25));
		jbAll.setText("100%");
		jbAll.addActionListener(new dlgSliceInput_jbAll_actionAdapter(this));

		this.getContentPane().add(panel1);
		panel1.add(jlMark);
		panel1.add(jlSlice);
		panel1.add(jlAvailable);
		panel1.add(jsSlice);
		panel1.add(jbAll);
		panel1.add(jbHalf);
		panel1.add(jbZero);
		panel1.add(jbCancel);
		panel1.add(jbOK, null);

	}

	public int SliceInput()
	{
		jlAvailable.setText(Langs.sLangs[1][Langs.dlgSI_Available] + " : " + Integer.toString(iAvailable) + " GB");
		// For a modal dialog this blocks until a handler calls dispose, so the return below sees
		// the value stored by OK.
		this.setVisible(true);

		return iTmpISlice;
	}

	public void jbOK_actionPerformed(ActionEvent e)
	{
		iTmpISlice = jsSlice.getValue();
		this.dispose();
	}

	public void jbCancel_actionPerformed(ActionEvent e)
	{
		this.dispose();
	}

	public void jsSlice_stateChanged(ChangeEvent e)
	{
		jlSlice.setText(Langs.sLangs[1][Langs.dlgSI_SettingSize] + " : " + Integer.toString(jsSlice.getValue()) + " GB");
		// Example: with iAvailable 500 and the slider at 120, the label shows 380 GB remaining.
		jlAvailable.setText(Langs.sLangs[1][Langs.dlgSI_Available] + " : " + Integer.toString(iAvailable - jsSlice.getValue()) + " GB");
	}

	public void jbZero_actionPerformed(ActionEvent e)
	{
		jsSlice.setValue(0);
	}

	public void jbHalf_actionPerformed(ActionEvent e)
	{
		// Integer division, so a maximum of 101 gives 50. When the value changes, setValue fires
		// the change listener and the labels refresh.
		jsSlice.setValue(jsSlice.getMaximum() / 2);
	}

	public void jbAll_actionPerformed(ActionEvent e)
	{
		jsSlice.setValue(jsSlice.getMaximum());
	}

}
