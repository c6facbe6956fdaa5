/*
 * Builds a fixed-layout panel whose first Choice gets a caption and entries from items1, and
 * builds a second Choice from items2 in the same way. The panel is painted as a raised box with a
 * two-pixel bevelled border.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class ChoicePanel extends Panel {

   public Choice c1, c2;
   private Label lab1, lab2;

   private static final Color bgcolor = new Color(236, 236, 236);
   private static final Color tinta = new Color(236, 236, 236);

   public ChoicePanel(String[] items1, String[] items2) {

      setLayout(null);
      setBackground(bgcolor);

      Font labelfont = TheFonts.bold12;

      // Right alignment puts the caption flush against the choice at x=75.
      lab1 = new Label(items1[0], Label.RIGHT);
      lab1.setFont(labelfont);
      add(lab1);
      lab1.setBounds(5, 10, 65, 20);

      c1 = new Choice();
      // Index 0 is the caption, so entries start at 1. A one-element array gives an empty Choice,
      // and an empty array fails on the caption read above.
      for (int i = 1; i < items1.length; i++)
         c1.addItem(items1[i]);
      add(c1);
      c1.setFont(TheFonts.sanSerif11);
      c1.setBackground(Color.white);
      c1.setForeground(Color.black);
      c1.setBounds(75, 10, 220, 22);

      lab2 = new Label(items2[0], Label.RIGHT);
      lab2.setFont(labelfont);

      c2 = new Choice();
      for (int i = 1; i < items2.length; i++)
         c2.addItem(items2[i]);
      c2.setFont(TheFonts.sanSerif11);
      c2.setBackground(Color.white);
      c2.setForeground(Color.black);
   }

   @Override
   public void paint(Graphics g) {
      // Clearing first wipes the previous frame. Darker bottom and right edges with brighter left
      // and top edges make the panel look raised.
      g.clearRect(0, 0, getSize().width, getSize().height);
      g.setColor(bgcolor.darker());
      g.fillRect(0, getSize().height - 2, getSize().width, 2); // bottom
      g.fillRect(getSize().width - 2, 0, 2, getSize().height); // right
      g.setColor(bgcolor.brighter());
      g.fillRect(0, 0, 2, getSize().height - 1); // left
      g.fillRect(0, 0, getSize().width - 2, 2); // top
   }
}
