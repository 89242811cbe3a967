package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the VLAN_Tab table: tag, interface ("iface" or "iface/bridge") and "ip/prefix". Read-only:
 * entries are changed through VLAN_Dlg.
 * Rows are Vectors added in column order.
 */
class VLAN_model extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			"VLAN TagID",
			"Interface",
			"IP Address/Subnet Mask"
		};

	public VLAN_model()
	{
		super();
	}

	public int getColumnCount()
	{
		return columnHeader.length;
	}

	public int getRowCount()
	{
		return dataVector.size();
	}

	public Object getValueAt(int row, int column)
	{
		return ((Vector) dataVector.get(row)).get(column);
	}

	public String getColumnName(int col)
	{
		return columnHeader[col];
	}

	public Class getColumnClass(int col)
	{
		return String.class;
	}

	public boolean isCellEditable(int row, int column)
	{
		return false;
	}
}
