/*
 * Lays out a fixed-position panel holding a single Instructions button with a two-ring frame, and
 * paints the panel with the same raised two-pixel bevel as the other panels. The frame is made of
 * two plain panels placed behind the button.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class ClosePanel extends Panel {

   private static final Color bgcolor = new Color(230, 230, 230);

   private static final Font labfont = TheFonts.sanSerif12;
   private static final Font titlefont = TheFonts.bold16;
   private static final Font normalfont = TheFonts.sanSerif12;
   private static final Font symbolfont = TheFonts.serif12;
   private static final Font subfont = TheFonts.sanSerif10;

   public Button binstr;

   Trans_State state;

   public ClosePanel(Trans_State state) {

      this.state = state;
      setLayout(null);

      binstr = new Button("Instructions");
      binstr.setBackground(new Color(240, 240, 255));
      add(binstr);
      int buttonx = 1;
      int buttony = 1;
      int buttonwide = 110;
      int buttonheight = 22;
      binstr.setBounds(buttonx, buttony, buttonwide, buttonheight);

      binstr.setBackground(Color.white);
      binstr.setFont(labfont);

      // AWT paints earlier-added children on top. The button therefore covers the middle of these
      // panels, leaving a light-gray ring and then a black ring around it.
      Panel ps7 = new Panel();
      ps7.setBackground(Color.lightGray);
      add(ps7);
      // The button sits at (1,1) with size 110x22. That gives ps7 at (0,0) with 112x24 and ps8 at
      // (-1,-1) with 114x26, so the outer ring's top and left pixels fall outside this panel.
      ps7.setBounds(buttonx - 1, buttony - 1, buttonwide + 2, buttonheight + 2);
      Panel ps8 = new Panel();
      ps8.setBackground(Color.black);
      add(ps8);
      ps8.setBounds(buttonx - 2, buttony - 2, buttonwide + 4, buttonheight + 4);

   }

   /**
    * Clears the panel, then draws darker bottom and right edges and brighter top and left edges.
    */
   @Override
   public void paint(Graphics g) {
      g.clearRect(0, 0, getSize().width, getSize().height);
      g.setColor(bgcolor.darker());
      g.fillRect(0, getSize().height - 2, getSize().width, 2); // bottom
      g.fillRect(getSize().width - 2, 0, 2, getSize().height); // right
      g.setColor(bgcolor.brighter());
      g.fillRect(0, 0, 2, getSize().height - 1); // left
      g.fillRect(0, 0, getSize().width - 2, 2); // top

   }

}
