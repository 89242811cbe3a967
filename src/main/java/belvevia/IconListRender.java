/*
 * Renders each JList entry as a label showing the entry's text with one of eleven device-type
 * icons and a matching tooltip, both chosen by the cell's index rather than by the value. One
 * label instance is reused for every cell, so each call resets text, icon, colours and font. A
 * selected cell is drawn in large bold white text on light grey.
 */
package belvevia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class IconListRender extends JLabel implements ListCellRenderer {
    // The constructor loads the icons.

    private ImageIcon[] icons;

    /**
     * setOpaque(true) is needed for the per-cell background colour to be painted, since a JLabel
     * is transparent by default. The icons load from file paths relative to the working directory.
     */
    public IconListRender() {
        setOpaque(true);
        icons = new ImageIcon[11];
        icons[0] = new ImageIcon("Symbols/AP.gif");
        icons[1] = new ImageIcon("Symbols/DualAP.gif");
        icons[2] = new ImageIcon("Symbols/FireWall.gif");
        icons[3] = new ImageIcon("Symbols/IPTelephoneRouter.gif");
        icons[4] = new ImageIcon("Symbols/MobAccessRouter.gif");
        icons[5] = new ImageIcon("Symbols/NAT.gif");
        icons[6] = new ImageIcon("Symbols/Router.gif");
        icons[7] = new ImageIcon("Symbols/RouterFW.gif");
        icons[8] = new ImageIcon("Symbols/VoiceGW.gif");
        icons[9] = new ImageIcon("Symbols/WLBridge.gif");
        icons[10] = new ImageIcon("Symbols/WlessRouter.gif");
    }

    public Component getListCellRendererComponent(
            JList list,
            Object value, // value to display
            int index, // cell index
            boolean isSelected, // is the cell selected
            boolean cellHasFocus) // the list and the cell have the focus
    {
        setText(value.toString());
        // The icon array has 11 slots, so an index of 11 or more fails here. The list must present
        // its entries in the same order as the icons for text, icon and tooltip to agree.
        setIcon(icons[index]);
        switch (index) {
            case 0:
                setToolTipText("Access Point");
                break;
            case 1:
                setToolTipText("Dual Access Point");
                break;
            case 2:
                setToolTipText("Firewall");
                break;
            case 3:
                setToolTipText("IP Telephone Router");
                break;
            case 4:
                setToolTipText("Mobile Access Router");
                break;
            case 5:
                setToolTipText("NAT");
                break;
            case 6:
                setToolTipText("Router");
                break;
            case 7:
                setToolTipText("Router Firewall");
                break;
            case 8:
                setToolTipText("Voice Gateway");
                break;
            case 9:
                setToolTipText("Wireless Bridge");
                break;
            case 10:
                setToolTipText("Wireless Router");
                break;
            default:
        }
        if (isSelected) {
            setBackground(Color.lightGray);
            setForeground(Color.white);
            setFont(new Font("Roman", Font.BOLD, 24));
        } else {
            setBackground(Color.white);
            setForeground(Color.black);
            setFont(new Font("Roman", Font.PLAIN, 12));
        }
        return this;
    }
} // end class IconListRender
