/*
 * A table cell renderer that keeps Swing's default cell rendering, overriding nothing.
 */
package velrifen;

import javax.swing.table.DefaultTableCellRenderer;

class CustomRenderer1 extends DefaultTableCellRenderer {
}
