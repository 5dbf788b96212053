/*
 * A second table cell renderer that keeps Swing's default cell rendering, overriding nothing.
 */
package velrifen;

import javax.swing.table.DefaultTableCellRenderer;

class CustomRenderer2 extends DefaultTableCellRenderer {
}
