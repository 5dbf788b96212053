/*
 * Paints the splash image at its own size and draws a title string over it with a drop shadow. The
 * preferred size is taken from the image, so a layout sizes the panel to fit the picture.
 */
package velrifen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class SplashPanel extends JPanel {

  private ImageIcon splashImage = new ImageIcon(SplashPanel.class.getResource("RaidShield-CalDigit.gif"));
  private Dimension size = new Dimension(splashImage.getIconWidth(), splashImage.getIconHeight());

  public SplashPanel() {
    setForeground(new Color(233, 115, 103));
    setFont(new Font("Serif",Font.PLAIN,28));
  }

  public Dimension getPreferredSize() {
    return size;
  }

  public void paint(Graphics g)  {
    Graphics2D g2D = (Graphics2D)g;

    splashImage.paintIcon(this,g,0,0);

    // Baseline of the overlaid title, measured in image pixels from the top-left corner.
    int x = 316;
    int y = 172;
    Object rh = g2D.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
    g2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                         RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

    // Draw Shadow
    g.setFont(getFont());
    g.setColor(Color.black);
    // The black copy is drawn first, offset by (3,2), so the colored text drawn after it sits on
    // top. The second colored pass, shifted one pixel, thickens the strokes.
    g.drawString( "Corvane RAID Shield v.2.2.1", x + 3, y + 2);
    g.setColor(getForeground());
    g.drawString( "Corvane RAID Shield v.2.2.1", x, y);
    g.drawString( "Corvane RAID Shield v.2.2.1", x + 1, y);

    // Restores the saved hint so that antialiasing does not carry over to later painting on the
    // same Graphics.
    g2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                         rh);
  }

}
