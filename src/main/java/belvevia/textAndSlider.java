/*
 * Keeps a four-digit masked text field and a slider in step. Typing sets the slider from the text,
 * and every slider change writes its value back into the field. ForceSynch runs the same
 * text-to-slider step on demand.
 */
package belvevia;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFormattedTextField;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.MaskFormatter;

class textAndSlider
{
  public JTextField Text;
  public JSlider slid = new JSlider();
  public int maxvalue;

public void ForceSynch()
{
  String num=Text.getText().trim();

  // Non-numeric text, such as a blank field, puts the slider at its minimum and stops. A number is
  // then applied, and the slider clamps it: with a maximum of 2000, typing 9999 moves the slider
  // to 2000 and the text is rewritten to 2000.
  try{Integer.parseInt(num); slid.setValue(slid.getMinimum());}
  catch (NumberFormatException ex){ slid.setValue(slid.getMinimum()); return;}

  slid.setValue(Integer.parseInt(num));
  if(Integer.parseInt(num)>slid.getMaximum())
   Text.setText(Integer.toString(slid.getMaximum()));
}


public textAndSlider(int min , int max)
{
  maxvalue = max;
  slid.setMajorTickSpacing(400);
  slid.setMinorTickSpacing(100);
  slid.setMaximum(max);
  slid.setMinimum(min);
  slid.setPaintTicks(false);
  slid.setPaintLabels(false);

  try
  {
   MaskFormatter MF = new MaskFormatter("####");
   Text = new JFormattedTextField(MF);

  }
  catch(Exception ex){}

  Text.addKeyListener(new KeyListener()
  {public void keyTyped(KeyEvent e){}
   public void keyPressed(KeyEvent e){}
   public void keyReleased(KeyEvent e)
   {
     String num=Text.getText().trim();
     try{Integer.parseInt(num); slid.setValue(slid.getMinimum());}
     catch (NumberFormatException ex){slid.setValue(slid.getMinimum());return;}

     slid.setValue(Integer.parseInt(num));
     if(Integer.parseInt(num)>slid.getMaximum())
     Text.setText(Integer.toString(slid.getMaximum()));
   }
  });
  // This listener also fires for the setValue calls above, so the field ends up showing the
  // clamped value.
  slid.addChangeListener(new ChangeListener()
  {
    public void stateChanged(ChangeEvent e)
    {
     Text.setText(Integer.toString(slid.getValue()));
    }
  });
}
}
