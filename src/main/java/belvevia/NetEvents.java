/*
 * Shows a table whose rows are rebuilt from the shared BelveVia_MainFrame.EventArray each time
 * updateTable runs. Only events that pass MatchFilter are added. The filter state lives in FiltInt
 * and FiltString, which the popup menu sets through Filter. Filter itself does not redraw
 * anything, so a new filter takes effect on the next updateTable call. Column 0 holds the severity
 * text, and a custom renderer draws it with a matching icon.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Lists the events in BelveVia_MainFrame.EventArray. Double-clicking a row opens a popup that
 * filters on that row's value.
 */
public class NetEvents extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	JTable EventTable;
	NetEventsModel EventModel;
	final JPopupMenu popupFilter = new JPopupMenu();
	/**
	 * Cell value an event must equal to pass the filter. It is copied from the selected row by
	 * Filter.
	 */
	public String FiltString = new String(); // "Discriminator String"
	/**
	 * Column the filter compares against: -1 means no filter, 0 is severity, 2 is host and 3 is
	 * message.
	 */
	public int FiltInt = -1; // "Index of String"
	JPanel jPanel2 = new JPanel();
	JButton jButtonReset = new JButton();
	JButton jButtonExport = new JButton();

	public NetEvents() {
		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must run before updateTable or ClearTable, because it creates EventModel and EventTable.
	 */
	private void initComponents() throws Exception {
		EventModel = new NetEventsModel();
		EventTable = new JTable(EventModel);
		DataTipManager.get().register(EventTable);
		jButtonReset.setMaximumSize(new Dimension(99, 25));
		jButtonReset.setMinimumSize(new Dimension(99, 25));
		jButtonReset.setPreferredSize(new Dimension(99, 25));
		jButtonReset.setText("Reset List");
		jButtonReset.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonReset_actionPerformed(e);
			}
		});
		jButtonExport.setText("Export To FIle");
		jScrollPane1.getViewport().add(EventTable);
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		this.add(jPanel1, java.awt.BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);
		this.add(jPanel2, java.awt.BorderLayout.SOUTH);
		jPanel2.add(jButtonReset, null);

		TableColumnModel tcm = EventTable.getColumnModel();
		// Use a custom renderer to display messages with a different icon
		// depending on the severity.
		MyTableCellRenderer ren = new MyTableCellRenderer();
		// Column 0 receives the severity text ("INFO", "WARN" or "ERROR") from updateTable, so the
		// icon renderer is attached only to that column.
		TableColumn col = tcm.getColumn(0);
		col.setCellRenderer(ren);

		// create some popupmenu
		JMenuItem m_menuFilter1 = new JMenuItem("Filter by Sender");
		JMenuItem m_menuFilter2 = new JMenuItem("Filter by Message Code");
		JMenuItem m_menuFilter3 = new JMenuItem("Filter by Severity");
		JMenuItem m_menuFilter4 = new JMenuItem("Remove Filter");
		m_menuFilter1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// The argument is a column index of the row layout built in updateTable: 2 host, 3
				// message, 0 severity, and -1 clears the filter.
				Filter(2);
			}
		});
		m_menuFilter2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				Filter(3);
			}
		});
		m_menuFilter3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				Filter(0);
			}
		});
		m_menuFilter4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				Filter(-1);
			}
		});
		popupFilter.add(m_menuFilter1);
		popupFilter.add(m_menuFilter2);
		popupFilter.add(m_menuFilter3);
		popupFilter.add(m_menuFilter4);

		jPanel2.add(jButtonExport, null);

		// The popup opens at the pointer on a double click. Filter later reads the table's
		// selected row, so the row clicked is the one whose value becomes the filter.
		EventTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2)
					showPopup(e);
			}

			public void mousePressed(MouseEvent e) {
				if (e.getClickCount() == 2)
					showPopup(e);
			}

			public void showPopup(MouseEvent e) {
				popupFilter.show(EventTable, e.getX(), e.getY());
			}
		});

	}

	/**
	 * Severity filtering compares the event's numeric level with the stored text, for example
	 * FiltInt 0 with FiltString "WARN" passes Severity 1 and rejects Severity 2. Host and message
	 * filters need exact string equality. Any FiltInt other than -1, 0, 2 or 3 rejects every
	 * event.
	 */
	public boolean MatchFilter(EventInfo EI) {
		if (FiltInt == 0) {
			if (EI.Severity == 0 && FiltString.matches("INFO"))
				return true;
			if (EI.Severity == 1 && FiltString.matches("WARN"))
				return true;
			if (EI.Severity == 2 && FiltString.matches("ERROR"))
				return true;
			return false;
		} else
		// there is a filter set -> verify it's a match
		if (FiltInt == 2 && EI.Host.equals(FiltString))
			return true;
		else if (FiltInt == 3 && EI.Message.equals(FiltString))
			return true;
		else if (FiltInt == -1)
			return true;
		else
			return false;
	}

	/**
	 * Reads the filter value from the currently displayed row, so it must be called while the
	 * table still holds that row. For example, Filter(2) on a row whose host cell is "ap1" keeps
	 * only events with Host "ap1" from then on.
	 */
	public void Filter(int Element) {
		if (Element == -1) {
			FiltString = "";
			FiltInt = -1; // Disable Filter
			return;
		}
		// Get row selected
		int SelRow = EventTable.getSelectedRow();

		// The cast holds because updateTable puts only strings into the model.
		FiltString = (String) EventModel.getValueAt(SelRow, Element);
		FiltInt = Element;
	}

	public void ClearTable() {
		try {
			// The count is taken once, and row 0 is removed each time, because every removal
			// shifts the remaining rows up and shrinks getRowCount.
			int rowCount = EventModel.getRowCount();
			for (int i = 0; i < rowCount; i++) {
				EventModel.removeRow(0);
			}
			EventModel.fireTableDataChanged();
			EventTable.setModel(EventModel);
			EventTable.doLayout();
			EventTable.repaint();
		} catch (Exception e) {
			WlessLogger.LogAndMail(e);
		}
	}

	public void updateTable() {
		try {
	         // Rebuilding while the popup is open would clear the table, and Filter would then
	         // find no selected row to read.
	         if (popupFilter.isShowing()) { ParseUtil.debug("SKIP UPDATE"); return; }
			ClearTable();
			ArrayList EvArray = BelveVia_MainFrame.EventArray;
			Integer severity = new Integer(0);
			// Write all items in the table model
			for (int j = 0; j < EvArray.size(); j++) {
				EventInfo EI = (EventInfo) EvArray.get(j);
				if (MatchFilter(EI)) {
					Vector ASEVector = new Vector();

					// Severity: 0 = INFO, 1 = WARN, 2 = ERROR
					switch (EI.Severity) {
					case 0: {
						ASEVector.add("INFO");
						break;
					}
					case 1: {
						ASEVector.add("WARN");
						break;
					}
					case 2: {
						ASEVector.add("ERROR");
						break;
					}
					}
					// Date, host, message and notes follow the severity cell, giving the column
					// indexes that Filter and the popup menu rely on.
					ASEVector.add(EI.date.toString());
					ASEVector.add(EI.Host);
					ASEVector.add(EI.Message);
					ASEVector.add(EI.Notes);
					EventModel.addRow(ASEVector);
				}
			}
			EventModel.fireTableDataChanged();
			EventTable.setModel(EventModel);
			EventTable.doLayout();
			EventTable.repaint();
		} catch (Exception e) {
			WlessLogger.LogAndMail(e);
		}
	}

	/**
	 * Replaces the shared list with a new empty one rather than clearing it, then rebuilds, which
	 * leaves the table empty.
	 */
	void jButtonReset_actionPerformed(ActionEvent e) {
		BelveVia_MainFrame.EventArray = new ArrayList();
		updateTable();
	}

	/**
	 * Class used to resolve the icon resources. It is null until the first cell is rendered.
	 */
	static Class belveViaMainFrameClass;

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the renderer's
	 * inline lookups need no try block.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/** Use a custom renderer to display messages with a different icon */
	public class MyTableCellRenderer extends JLabel implements TableCellRenderer {
		public MyTableCellRenderer() {
			setOpaque(true);
		}

		/**
		 * One label instance is shared by every cell in column 0. Each call resets both its icon
		 * and its text, so nothing from a previous cell carries over.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {
			// The class is looked up once and cached in a static field. The icon files are
			// resolved relative to BelveVia_MainFrame and reloaded on every render.
			URL Icon1 = ((belveViaMainFrameClass == null) ? (belveViaMainFrameClass = classForName("belvevia.BelveVia_MainFrame")) : belveViaMainFrameClass).getResource("warn.gif");
			URL Icon2 = ((belveViaMainFrameClass == null) ? (belveViaMainFrameClass = classForName("belvevia.BelveVia_MainFrame")) : belveViaMainFrameClass).getResource("error.gif");
			URL Icon3 = ((belveViaMainFrameClass == null) ? (belveViaMainFrameClass = classForName("belvevia.BelveVia_MainFrame")) : belveViaMainFrameClass).getResource("info.gif");
			ImageIcon WarnIcon = new ImageIcon(Icon1);
			ImageIcon ErrorIcon = new ImageIcon(Icon2);
			ImageIcon InfoIcon = new ImageIcon(Icon3);

			if (value.equals("INFO")) {
				setIcon(InfoIcon);
				setText("INFO");
			} else if (value.equals("WARN")) {
				setIcon(WarnIcon);
				setText("WARN");
			} else {
				setIcon(ErrorIcon);
				setText("ERROR");
			}
			return this;
		}
	}
}
