// Stand-in for JRobin's MRTG client window (org.jrobin.mrtg.client.Client), which is not served.
// It is a plain modal dialog saying that the MRTG client needs an MRTG server, which this machine lacks.
package org.jrobin.mrtg.client;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Client extends JDialog
{
    public Client(Frame owner)
    {
        super(owner, "MRTG Client", true);
        JLabel msg = new JLabel("The MRTG client needs an MRTG server, which this machine lacks.");
        msg.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                setVisible(false);
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(ok);
        getContentPane().add(msg, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        pack();
    }
}
