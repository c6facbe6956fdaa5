/*
 * Shows a static help page that is double-buffered. paint redraws the entire page into an
 * offscreen image on each call and then copies that image to the screen. drawCanvas writes a
 * title, two red column headings with bullet lines below them, and then a boxed credit block near
 * the bottom. It uses fonts derived from the shared state's ttfFont and turns off the global
 * MaestroG.useBiggerFont flag while drawing. A CLOSE button is framed at a fixed position by two
 * larger panels behind it.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;

public class Instructions extends Panel {

   private static final Color bgcolor = new Color(255, 255, 245);

   public TextField epsilon;

   private Paint paint;
   private Image im;
   private Graphics buf;
   public Button bupdate;

   Trans_State state;

   public Instructions(Trans_State state) {

      this.state = state;
      setLayout(null);
      setBackground(bgcolor);

      bupdate = new Button("CLOSE");
      bupdate.setBackground(new Color(240, 240, 255));
      add(bupdate);
      int buttonx = 450;
      int buttony = 415;
      int buttonwide = 70;
      int buttonheight = 27;
      // The button is placed at a fixed pixel position that does not depend on the panel size. The
      // frame panels, added after it, paint beneath it as one-pixel and two-pixel rings.
      bupdate.setBounds(buttonx, buttony, buttonwide, buttonheight);

      Panel ps7 = new Panel();
      ps7.setBackground(Color.lightGray);
      add(ps7);
      ps7.setBounds(buttonx - 1, buttony - 1, buttonwide + 2, buttonheight + 2);
      Panel ps8 = new Panel();
      ps8.setBackground(Color.black);
      add(ps8);
      ps8.setBounds(buttonx - 2, buttony - 2, buttonwide + 4, buttonheight + 4);
   }

   @Override
   public void paint(Graphics g) {

      // The buffer is sized to the panel at the first paint and reused afterwards.
      if (im == null) {
         im = createImage(getSize().width, getSize().height);
         buf = im.getGraphics();
         drawCanvas(buf);
      } else
         drawCanvas(buf);

      g.drawImage(im, 0, 0, null);

   }

   /**
    * The default update would erase the screen before paint. Going straight to paint avoids
    * flicker, since the image covers everything.
    */
   @Override
   public void update(Graphics g) {
      paint(g);
   }

   /**
    * Blanks the visible area at once, then queues a repaint that restores the page from the
    * buffer.
    */
   public void clear() {
      Graphics g = getGraphics();
      g.clearRect(0, 0, getSize().width, getSize().height);
      g.dispose();
      repaint();
   }

   public void drawCanvas(Graphics g) {

      Graphics2D g2d = (Graphics2D) g;
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

      g.clearRect(0, 0, getSize().width - 1, getSize().height - 1);
      // The global flag is saved and forced off for this page, then restored at the end of
      // drawCanvas so other drawing code sees its earlier value.
      boolean saveOldFlag = MaestroG.useBiggerFont;
      MaestroG.useBiggerFont = false;
      g.setColor(Color.black);
      g.setFont(state.ttfFont.deriveFont(Font.BOLD, 16.0f));
      // The left column is at x=25 and the right column at x=325. Headings are at y=70 and bullets
      // start at y=110 in 20-pixel steps, so the line at ystart2 + 3 * deltaY lands at y=170.
      int xstart = 25, xstart2 = 325, ystart = 70, ystart2 = 110;
      g.drawString("Instructions", 20, 25);
      g.setColor(Color.red);
      g.setFont(state.ttfFont.deriveFont(Font.BOLD, 15.0f));
      g.drawString("Input", xstart, ystart);
      g.drawString("Displayed Information", xstart2, ystart);
      g.setColor(Color.black);
      g.setFont(state.ttfFont.deriveFont(14.0f));

      int deltaY = 20;
      g.drawString("\u2022 Line and Load Parameters", xstart, ystart2);
      g.drawString("\u2022 Generator Waveform: step or pulse", xstart, ystart2 + 2
            * deltaY);
      g.drawString("   If pulse, select pulse width.", xstart, ystart2 + 3
            * deltaY);
      g.drawString("\u2022 Animated transient response ", xstart2, ystart2);
      g.drawString("   along the line", xstart2, ystart2 + deltaY);
      g.drawString("\u2022 Transient response vs time", xstart2, ystart2 + 3
            * deltaY);
      g.drawString("\u2022 Voltage, current, and power", xstart2, ystart2 + 5
            * deltaY);

      drawCopyRight(g);
      MaestroG.useBiggerFont = saveOldFlag;
   }

   /**
    * The block is anchored 70 pixels above the bottom edge. Its three text lines sit 20, 40 and 60
    * pixels below a horizontal rule at startingY. A vertical rule 80 pixels tall closes the box on
    * the right.
    */
   public void drawCopyRight(Graphics g) {
      int deltaY = 20;
      int startingY = getSize().height - 70;
      int startingX = 0;
      g.setColor(Color.black);
      g.setColor(Color.black);
      g.setFont(state.ttfFont.deriveFont(14.0f));
      FontMetrics fm = g.getFontMetrics();
      g.drawString("Applet Design: Alex Doe", startingX + 15, startingY
            + deltaY);
      MaestroG.superscripter("Interactive Java", "TM", " platform:  www.wavelab.example", g, 14,
            startingX + 15, startingY + 2 * deltaY);
      // The width is measured with the 14-point metrics over the plain text, and the superscripted
      // call above does not change it. The 10 added here plus the 25 in the rules place the right
      // edge 35 pixels past that width.
      int lineLength = fm.stringWidth("Interactive JavaTM platform:  www.wavelab.example");
      lineLength += 10;
      g.setFont(state.ttfFont.deriveFont(14.0f));
      g.drawString("All Rights Reserved", startingX + 15,
            startingY + 3 * deltaY);
      g.drawLine(startingX, startingY, startingX + lineLength + 25, startingY);
      g.drawLine(startingX + lineLength + 25, startingY, startingX
            + lineLength + 25, startingY + 4 * deltaY);
   }

}
