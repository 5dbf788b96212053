package velrifen;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

// A text document that holds at most iMaxSize characters; longer input is cut, with a beep.
class FixedSizePlainDocument extends PlainDocument {
  private int iMaxSize;

  public FixedSizePlainDocument(int maxSize) {
    iMaxSize = maxSize;
  }

  /**
   * Null text is ignored. Over-long text beeps and keeps only the first iFree characters, or
   * nothing once the document is already full.
   */
  public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
    if (str == null) return;
    int iFree = iMaxSize - getLength();
    if (str.length() > iFree) {
      Toolkit.getDefaultToolkit().beep();
      if (iFree <= 0) return;
      str = str.substring(0, iFree);
    }
    super.insertString(offs, str, a);
  }
}
