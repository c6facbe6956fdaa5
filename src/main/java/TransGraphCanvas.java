/*
 * Draws one y-against-x curve on an AWT canvas, with a framed plot area, a red zero line, a
 * vertical reference line and axis labels scaled by a power of ten. plot copies the data, ignition
 * works out the ranges and turns each sample into pixel positions, and repaint then reaches
 * update. Outside dynamic mode update redraws everything through paint, which builds the picture
 * in an off-screen image via drawGraph; in dynamic mode it draws straight onto the screen, erasing
 * the previous curve saved by push before drawing the new one. The synchronized setters store
 * ranges, labels and modes used at the next plot or repaint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

public class TransGraphCanvas extends Canvas implements ComponentListener {

    /** Background color */
    private static final java.awt.Color bgcolor = new java.awt.Color(206, 206, 206);
    /** Temporary variables */
    private double tempmax, tempVss, tempIss, tempPss;
    /**
     * Data range mapped onto the plot; ignition recomputes each bound from the data unless its
     * matching Is...Set flag is true.
     */
    private double ymax, ymin;
    private double xmax, xmin;
    private double Delay, Delay2, tDelay;
    /**
     * Set by the range setters and cleared by reset; while a flag is true, ignition keeps the
     * stored bound.
     */
    private boolean IsYRangeMaxSet, IsYRangeMinSet;
    private boolean IsXRangeMaxSet, IsXRangeMinSet;
    /**
     * Pixel gaps between canvas edges and the plot frame; newshift is added to LeftMargin wherever
     * the left frame edge is used.
     */
    private int LeftMargin = 138;
    private int RightMargin = 35;
    private int TopMargin = 20;
    private int BottomMargin = 20;
    /**
     * Plot frame size computed in drawAxis and used by update to clip and clear the plot interior;
     * both are zero until drawAxis first runs.
     */
    private int WIDTH, HEIGHT;
    private int newshift;
    private String X1, X2, X3, X4;
    private String Y1, Y2, Y3, Y4;
    private String YMAX, YSS, YVss, YIss, YPss;
    private String TITLE;
    /**
     * Off-screen image and its Graphics, kept across paints and remade by paint when the size
     * changes.
     */
    private Image im;
    private Graphics buf;
    /**
     * Pixel row of the x axis, set by drawAxis and read by drawLabels, so drawAxis must run before
     * it.
     */
    private int VPos = 0;
    /** Fonts to use on the axes */
    private static final Font TitleFont = TheFonts.serif12;
    /**
     * These copy TheFonts fields once, when this class is initialised, so TheFonts must be filled
     * first or they stay null, and later changes in TheFonts do not reach them.
     */
    private static final Font LabelFont = TheFonts.serif11;
    private static final Font LabelFont3 = TheFonts.serif12;
    private static final Font LabelFont2 = TheFonts.sanSerif11;
    /** Data arrays */
    private double[] x, y;
    /**
     * xpos is the requested reference position; xposref is the one drawRef draws, which stops
     * following xpos in dynamic mode.
     */
    private double  tempmax2, xpos, xposref;
    private double VScale, IScale, PScale, Vss, Iss, Pss, ValueMax;
    /**
     * Pixel coordinates of the current curve, and of the curve last drawn, which update erases or
     * shows beside the new one.
     */
    private int[] xx, yy, xx_old, yy_old;
    /**
     * Sample count, 541 until plot sets it from the data length.
     */
    private int N = 541;
    /**
     * Chooses the Y1 text in labelDetect; values other than 1, 2 or 3 leave Y1 as it was.
     */
    private int Flag;
    private boolean IsTraceOn, IsCleanUpOn, IsDynamic, IsStepOn, IsPulse;

    /**
     * Default constructor.
     */
    public TransGraphCanvas() {

        newshift = 0;
        xpos = 0;
        xposref = 0;
        setBackground(bgcolor);
        xmax = 1;
        xmin = 0;
        ymax = 2;
        ymin = -2;
        X1 = "0";
        X2 = "12T";
        X3 = "8T";
        X4 = "4T";
        Y1 = "Vss";
        Y2 = "  ";
        TITLE = "  ";
        IsYRangeMaxSet = false;
        IsYRangeMinSet = false;
        IsXRangeMaxSet = false;
        IsXRangeMinSet = false;
        IsTraceOn = false;
        IsCleanUpOn = false;
        IsDynamic = false;
        IsStepOn = true;
        IsPulse = false;
        VScale = 1;
        IScale = 1;
        PScale = 1;
        Vss = 0.5;
        Iss = 0.5;
        Pss = 0.5;
        ValueMax = 1;
        tempmax2 = 0;

        // allocates arrays
        try {
            x = new double[N];
            y = new double[N];
            xx = new int[N];
            yy = new int[N];
            xx_old = new int[N];
            yy_old = new int[N];
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Default data has x running 0 to 540 with y all zero, so arrays exist before the first
        // plot.
        for (int i = 0; i < x.length; i++) {
            x[i] = i;
            y[i] = 0;
        }



        // All four listener methods are empty, so a resize is handled only by the size check in
        // paint.
        addComponentListener(this);
    }

    /**
     * Paints the component.
     * @param g Graphics
     */
    @Override
    public void paint(Graphics g) {
        // The off-screen image is made at the size of the first paint, and made again when the
        // canvas has been resized since.
        if (im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
            im = createImage(getSize().width, getSize().height);
            buf = im.getGraphics();
            drawGraph(buf);
        } else {
            drawGraph(buf);
        }

        // The finished picture is copied in one call, so the screen does not show a half-drawn
        // frame.
        g.drawImage(im, 0, 0, null);
    }

    /**
     * clears the canvas.
     */
    public void clear() {
        Graphics g = getGraphics();
        g.clearRect(0, 0, getSize().width, getSize().height);
        g.dispose();
        repaint();
    }

    /**
     * Main drawing method.
     * @param g Graphics
     */
    public void drawGraph(Graphics g) {
        // In dynamic mode the existing picture is kept rather than wiped.
        if (!IsDynamic) {
            g.clearRect(0, 0, getSize().width - 1, getSize().height - 1);
        }
        // drawAxis runs first because it sets VPos for drawLabels, and again afterwards because
        // drawLabels clears the left margin, wiping the stub of the x axis that reaches into it.
        drawAxis(g);
        labelDetect();
        drawLabels(g);
        drawAxis(g);
        drawZeroLine(g);
        // The curve is drawn after the frame and labels so it sits on top; the reference line
        // comes last.
        drawPoints(g, 1);
        drawRef(g);

    }

    /**
     * Prepares the data for plotting.
     */
    private void ignition() {

        N = x.length;

        // sets maxs and mins
        if (!IsYRangeMaxSet) {
            // Bounds come from MaestroA over the data unless a setter has locked them.
            ymax = (MaestroA.getMax(y));
        }
        if (!IsYRangeMinSet) {
            ymin = (MaestroA.getMin(y));
        }

        if (!IsXRangeMaxSet) {
            xmax = (x[x.length - 1]);
        }
        if (!IsXRangeMinSet) {
            xmin = (x[0]);
        }

        // confines arrays in range
        MaestroA.confiner(x, xmax, xmin);
        MaestroA.confiner(y, ymax, ymin);

        // When both bounds are zero, raising ymax to 1e-3 gives the y range a non-zero span before
        // mapping.
        if ((ymax == 0) && (ymin == 0)) {
            ymax = 1e-3;
        }

        // mapping to pixels
        for (int i = 0; i < xx.length; i++) {
            // Sample i is stored at index N-1-i, so pixel arrays run in reverse sample order; x
            // maps from one pixel past the left frame line to the right frame line, y from one
            // pixel inside each margin.
            xx[N - 1 - i] = (int) (MaestroA.mapper(x[i], LeftMargin + 1.0 + newshift, getSize().width - RightMargin, xmax, xmin));
            yy[N - 1 - i] = (int) (MaestroA.mapper(y[i], TopMargin + 1.0, getSize().height - BottomMargin - 1.0, ymax, ymin));
        }

        // fix backs: run from the end, so each point takes its neighbour's x before that
        // neighbour's x is changed
        for (int i = xx.length - 2; i >= 0; i--) {
            // Where y changes between neighbours the later point takes the earlier x, giving a
            // vertical step: xx [10, 11] with yy [5, 7] becomes xx [10, 10].
            if (yy[i] != yy[i + 1]) {
                xx[i + 1] = xx[i];
            }
        }
    }

    /**
     * Draws the real points.
     * @param g Graphics
     */
    private void drawPoints(Graphics g, int tipo) {
        // tipo 1 draws the current curve, green over the previous curve in black when trace is on;
        // tipo 2 erases the previous curve by redrawing it in the background colour.
        Graphics2D g2d = (Graphics2D) g;
        // Antialiasing is off so a curve and its background-colour redraw cover the same pixels
        // and the erase leaves no fringe.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

        switch (tipo) {
            case 1:
                if (IsTraceOn) {
                    g.setColor(Color.green);
                    g.drawPolyline(xx, yy, xx.length);
                    g.setColor(Color.black);
                    g.drawPolyline(xx_old, yy_old, xx_old.length);
                } else {
                    g.setColor(Color.black);
                    g.drawPolyline(xx, yy, xx.length);
                }
                break;
            case 2:
                g.setColor(bgcolor);
                g.drawPolyline(xx_old, yy_old, xx_old.length);
                break;
        }
    }

    /**
     * Draws X and Y axes.
     * @param g Graphics
     */
    private void drawAxis(Graphics g) {

        // Sets VPos, WIDTH and HEIGHT from the current size before drawing, for the methods that
        // read them afterwards.
        VPos = getSize().height - BottomMargin;
        WIDTH = getSize().width - LeftMargin +newshift - RightMargin;
        HEIGHT = VPos - TopMargin;
        g.setColor(Color.black);

        // The x axis starts 5 pixels left of the frame and both vertical lines run 4 pixels below
        // the axis, as tick stubs.
        g.drawLine(LeftMargin +newshift - 5, VPos,
                getSize().width - RightMargin + 5, VPos);
        g.drawLine(LeftMargin +newshift, TopMargin,
                LeftMargin +newshift, VPos + 4);
        g.drawLine(getSize().width - RightMargin, TopMargin,
                getSize().width - RightMargin, VPos + 4);
    }

    /**
     * Draws the referenece position
     * @param g Graphics
     */
    public void drawRef(Graphics g) {
        // Outside dynamic mode the line follows xpos; in dynamic mode it stays at its last
        // non-dynamic position.
        if (!IsDynamic) {
            xposref = xpos;
        }
        // Drawn only when inside the x range; black at exactly 0, white anywhere else.
        if ((xposref <= xmax) && (xposref >= xmin)) {
            int tx1 = (int) MaestroA.mapper(xposref, LeftMargin + 1.0 + newshift, getSize().width - RightMargin, xmax, xmin);
            int ty1 = TopMargin;
            int tx2 = tx1;
            int ty2 = getSize().height - BottomMargin;
            if (xposref == 0) {
                g.setColor(Color.black);
            } else {
                g.setColor(Color.white);
            }
            g.drawLine(tx1, ty1, tx2, ty2);
        }

    }

    /**
     * Computes the axis label strings, scaled to the matching unit prefix.
     */
    private void labelDetect() {
        tempmax = 0;
        tempVss = 0;
        tempIss = 0;
        tempPss = 0;

        // Scales ymax by a power of ten into 1 to under 1000, e.g. 2500 gives 2.5 and 0.004 gives
        // 4; zero is kept, and a negative ymax falls through to the last branch and is multiplied
        // by 1e18.
        if ((ymax >= 1) && (ymax < 1e3) || (ymax == 0)) {
            tempmax = ymax;
        } else if ((ymax < 1e6) && (ymax >= 1e3)) {
            tempmax = ymax *1e-3;
        } else if (ymax >= 1e6) {
            tempmax = ymax *1e-6;
        } else if ((ymax < 1) && (ymax >= 1e-3)) {
            tempmax = ymax *1e3;
        } else if ((ymax < 1e-3) && (ymax >= 1e-6)) {
            tempmax = ymax *1e6;
        } else if ((ymax < 1e-6) && (ymax >= 1e-9)) {
            tempmax = ymax *1e9;
        } else if ((ymax < 1e-9) && (ymax >= 1e-12)) {
            tempmax = ymax *1e12;
        } else if ((ymax < 1e-12) && (ymax >= 1e-15)) {
            tempmax = ymax *1e15;
        } else if (ymax < 1e-15) {
            tempmax = ymax *1e18;
        }

        // for the max value
        if ((ValueMax >= 1) && (ValueMax < 1e3) || (ValueMax == 0)) {
            tempmax2 = ValueMax;
            tempVss = Vss;
            tempIss = Iss;
            tempPss = Pss;
        } else if ((ValueMax < 1e6) && (ValueMax >= 1e3)) {
            tempmax2 = ValueMax *1e-3;
            tempVss = Vss *1e-3;
            tempIss = Iss *1e-3;
            tempPss = Pss *1e-3;
        } else if (ValueMax >= 1e6) {
            tempmax2 = ValueMax *1e-6;
            tempVss = Vss *1e-6;
            tempIss = Iss *1e-6;
            tempPss = Pss *1e-6;
        } else if ((ValueMax < 1) && (ValueMax >= 1e-3)) {
            tempmax2 = ValueMax *1e3;
            tempVss = Vss *1e3;
            tempIss = Iss *1e3;
            tempPss = Pss *1e3;
        } else if ((ValueMax < 1e-3) && (ValueMax >= 1e-6)) {
            tempmax2 = ValueMax *1e6;
            tempVss = Vss *1e6;
            tempIss = Iss *1e6;
            tempPss = Pss *1e6;
        } else if ((ValueMax < 1e-6) && (ValueMax >= 1e-9)) {
            tempmax2 = ValueMax *1e9;
            tempVss = Vss *1e9;
            tempIss = Iss *1e9;
            tempPss = Pss *1e9;
        } else if ((ValueMax < 1e-9) && (ValueMax >= 1e-12)) {
            tempmax2 = ValueMax *1e12;
            tempVss = Vss *1e12;
            tempIss = Iss *1e12;
            tempPss = Pss *1e12;
        } else if ((ValueMax < 1e-12) && (ValueMax >= 1e-15)) {
            tempmax2 = ValueMax *1e15;
            tempVss = Vss *1e15;
            tempIss = Iss *1e15;
            tempPss = Pss *1e15;
        } else if (ValueMax < 1e-15) {
            tempmax2 = ValueMax *1e18;
            tempVss = Vss *1e18;
            tempIss = Iss *1e18;
            tempPss = Pss *1e18;
        }

        // The top label shows ValueMax, not ymax, scaled by the same rule; Vss, Iss and Pss take
        // ValueMax's factor, so ValueMax 0.02 gives 20 and Vss 0.5 gives 500. Each is rounded
        // through MaestroA.rounder with 3 and followed by a space.
        YMAX = String.valueOf(MaestroA.rounder(tempmax2, 3)) + " ";
        YVss = String.valueOf(MaestroA.rounder(tempVss, 3)) + " ";
        YIss = String.valueOf(MaestroA.rounder(tempIss, 3)) + " ";
        YPss = String.valueOf(MaestroA.rounder(tempPss, 3)) + " ";
        // The bottom label is 0 when ymin is 0, otherwise the negative of the scaled ymax, so ymax
        // 2500 gives -2.5 whatever ymin is.
        if (ymin == 0) {
            Y2 = String.valueOf(MaestroA.rounder(ymin, 3)) + " ";
        } else {
            Y2 = String.valueOf(MaestroA.rounder( -tempmax, 3)) + " ";
        }
        Y3 = "_";
        Y4 = "|";
        if (Flag == 1) {
            Y1 = "Vss = ";
        } else if (Flag == 2) {
            Y1 = " Iss = ";
        } else if (Flag == 3) {
            Y1 = "Pss = ";
        }
    }

    /**
     * Draws axis labels.
     * @param g Graphics
     */
    private void drawLabels(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setFont(LabelFont);
        // Clears the left margin and top strip so labels from an earlier frame, such as a longer
        // YMAX, do not show through.
        g.clearRect(0, 0, LeftMargin - 1 +newshift, getSize().height - 1);
        g.clearRect(0, 0, getSize().width - 1, TopMargin - 1);
        FontMetrics fm = g.getFontMetrics();
        String tmp = X1;

        g.drawString(tmp, LeftMargin - 1 +newshift,
                VPos + fm.getHeight() + 2);

        tmp = X2;
        // X2 is centred under the right frame line.
        g.drawString(tmp, getSize().width - RightMargin - fm.stringWidth(tmp) / 2 + 1,
                VPos + fm.getHeight() + 2);

        tmp = YMAX;

        // Y labels end 10 pixels left of the frame, YMAX near the top and Y2 on the axis row.
        g.drawString(tmp, LeftMargin +newshift - fm.stringWidth(tmp) - 10, TopMargin + 4);

        tmp = Y2;
        g.drawString(tmp, LeftMargin +newshift - fm.stringWidth(tmp) - 10, VPos);

        // Short ticks mark the top and middle of the y span on both frame lines.
        g.drawLine(getSize().width - RightMargin, TopMargin,
                getSize().width - RightMargin + 5, TopMargin);
        g.drawLine(LeftMargin +newshift - 5, TopMargin,
                 LeftMargin +newshift, TopMargin);
        g.drawLine(getSize().width - RightMargin, TopMargin + (VPos - TopMargin) / 2,
                getSize().width - RightMargin + 5, TopMargin + (VPos - TopMargin) / 2);

        g.drawLine(LeftMargin +newshift - 5, TopMargin + (VPos - TopMargin) / 2,
                 LeftMargin +newshift, TopMargin + (VPos - TopMargin) / 2);

        tmp = Y4;
        // tmppos is a third of the span from the left frame to the X2 anchor; width 600, margins
        // 138 and 35, and a 3-pixel Y4 give (600-35-1+1-138)/3 = 142, so ticks sit at 423 and 281.
        int tmppos = (getSize().width -  RightMargin - fm.stringWidth(tmp) / 2 + 1 - (LeftMargin +newshift)) / 3;
        g.drawLine(getSize().width -  RightMargin - fm.stringWidth(tmp) / 2 + 1 - tmppos, VPos - 3,
                getSize().width -  RightMargin - fm.stringWidth(tmp) / 2 + 1 - tmppos, VPos + 3);
        g.drawLine(getSize().width -  RightMargin - fm.stringWidth(tmp) / 2 + 1 - 2 * tmppos, VPos - 3,
                getSize().width -  RightMargin - fm.stringWidth(tmp) / 2 + 1 - 2 * tmppos, VPos + 3);

        // X3 goes at the tick nearer X2 and X4 at the one nearer the origin, so labels read X1,
        // X4, X3, X2 from left to right.
        tmp = X3;
        g.drawString(tmp, getSize().width - RightMargin - fm.stringWidth(tmp) / 2 + 1 - tmppos,
                VPos + fm.getHeight() + 2);
        tmp = X4;
        g.drawString(tmp, getSize().width - RightMargin - fm.stringWidth(tmp) / 2 + 1 - 2 * tmppos,
                VPos + fm.getHeight() + 2);

        g.setColor(Color.blue);
        tmp = Y3;


        g.setColor(Color.black);
        tmp = TITLE;
        // The title is drawn in its own font just above the frame, after the colour is back to
        // black.
        g.setFont(TitleFont);
        g.drawString(tmp, LeftMargin + 2 +newshift, TopMargin - 2);
    }

    /**
     * draws the zero line
     * @param g Graphics
     */
    private void drawZeroLine(Graphics g) {

        // draw zero line
        int myY = (int) MaestroA.mapper(0, TopMargin, VPos, ymax, ymin);
        // y = 0 is mapped between TopMargin and VPos and drawn across the plot interior.
        g.setColor(Color.red);

        g.drawLine(LeftMargin + 1 +newshift, myY,
                getSize().width -  RightMargin - 1, myY);

        // tDelay is Delay capped at 1.
        if (Delay > 1) {
            tDelay = 1;
        } else {
            tDelay = Delay;
        }

    }

    /**
     * Resets the axes limits.
     */
    public synchronized void reset() {
        // Unlocks all four bounds so the next plot recomputes them from the data; a repaint alone
        // keeps the old bounds.
        IsYRangeMaxSet = false;
        IsYRangeMinSet = false;
        IsXRangeMaxSet = false;
        IsXRangeMinSet = false;
        IsTraceOn = false;
        IsCleanUpOn = false;
    }

    /**
     * Requests that the plot area be cleared on the next update.
     */
    public synchronized void cleanUp() {
        // update acts on this once, clearing the plot interior and resetting the flag.
        IsCleanUpOn = true;
    }

    /**
     * Sets the flag selecting the Y label.
     */
    public synchronized void setFlag(int Flag) {
        this.Flag = Flag;
    }

    /**
     * Sets ymax.
     */
    public synchronized void setYRangeMax(double ymax) {
        // Locks ymax; it takes effect when plot next runs ignition and holds until reset.
        this.ymax = ymax;
        IsYRangeMaxSet = true;
    }

    /**
     * Sets ymin.
     */
    public synchronized void setYRangeMin(double ymin) {
        this.ymin = ymin;
        IsYRangeMinSet = true;
    }

    /**
     * Sets xmax.
     */
    public synchronized void setXRangeMax(double xmax) {
        // As with the y setters, the bound holds until reset.
        this.xmax = xmax;
        IsXRangeMaxSet = true;
    }

    /**
     * Sets xmin.
     */
    public synchronized void setXRangeMin(double xmin) {
        this.xmin = xmin;
        IsXRangeMinSet = true;
    }

    /**
     * Sets the delay parameters.
     */
    public synchronized void setFiftyDelay(double Delay, double Delay2) {
        this.Delay = Delay;
        this.Delay2 = Delay2;
    }

    /**
     * Sets the trace flag.
     */
    public synchronized void setTrace(boolean IsTraceOn) {
        this.IsTraceOn = IsTraceOn;
        // clean_memory refills the saved curve with the current x pixels and y pixel 0, dropping
        // the curve stored before the switch.
        clean_memory();
    }

    /**
     * Sets the step flag.
     */
    public synchronized void setStep(boolean IsStepOn) {
        this.IsStepOn = IsStepOn;
        clean_memory();
    }

    /**
     * Sets the dynamic flag.
     */
    public synchronized void setDynamics(boolean IsDynamic) {
        // In dynamic mode update skips the full paint and draws over what is already on screen.
        this.IsDynamic = IsDynamic;
    }

    public void componentHidden(ComponentEvent evt) {
    }

    public void componentMoved(ComponentEvent evt) {
    }

    public void componentResized(ComponentEvent evt) {
    }

    public void componentShown(ComponentEvent evt) {
    }

    @Override
    public void update(Graphics g) {
        // Overrides Canvas.update so dynamic mode does not clear the screen first; outside it,
        // paint redraws everything and the steps below draw the curve again on top.
        if (!IsDynamic) {
            paint(g);
        }
        if ((IsDynamic) && (IsTraceOn)) {
            // With trace on in dynamic mode, drawing is clipped to the plot interior so curves
            // cannot spill into the margins.
            g.clipRect(LeftMargin +1 + newshift, TopMargin +1, WIDTH -1, HEIGHT -1);
        }
        if (IsCleanUpOn) {
            g.clearRect(LeftMargin +1 + newshift, TopMargin +1, WIDTH -1, HEIGHT -1);
            IsCleanUpOn = false;
        }

        // Without trace the previous curve is erased before the new one is drawn; with trace it
        // stays as the black copy.
        if (!IsTraceOn) {
            drawPoints(g, 2);
        }
        drawPoints(g, 1);


        drawZeroLine(g);
        drawRef(g);
        // push comes last: it saves the curve just drawn so the next update can erase or show it.
        push();

    }

    /**
     * Plots data.
     */
    public void plot(double[] xdata, double[] ydata) {
        // Copies the data, so later changes to the caller's arrays do not reach the plot; ydata
        // needs at least xdata.length entries. The saved-curve arrays are resized later by push or
        // clean_memory.
        N = xdata.length;

        // allocate arrays
        x = new double[N];
        y = new double[N];
        xx = new int[N];
        yy = new int[N];

        for (int i = 0; i < N; i++) {
            x[i] = xdata[i];
            y[i] = ydata[i];
        }
        // ignition must run before repaint so the pixel arrays match the new data.
        ignition();
        repaint();

    }

    private void push() {
        // Resizes the saved arrays when plot changed the sample count, then copies the current
        // pixels.
        if (xx.length != xx_old.length) {
            xx_old = new int[xx.length];
            yy_old = new int[xx.length];
        }
        for (int i = 0; i < xx.length; i++) {
            xx_old[i] = xx[i];
            yy_old[i] = yy[i];
        }
    }

    private void clean_memory() {
        if (xx.length != xx_old.length) {
            xx_old = new int[xx.length];
            yy_old = new int[xx.length];
        }
        for (int i = 0; i < xx.length; i++) {
            xx_old[i] = xx[i];
            yy_old[i] = 0;
        }
    }

    /**
     * Sets the title
     * @param TITLE
     */
    public synchronized void setTitle(String TITLE) {
        this.TITLE = TITLE;
    }

    /**
     * sets the x position for reference line
     * @param xpos
     */
    public void setXpos(double xpos) {
        // Read by drawRef at the next draw; ignored while dynamic mode is on.
        this.xpos = xpos;
    }

    public void setPulse(boolean IsPulse) {
        this.IsPulse = IsPulse;
    }

    /**
     * Vss, Iss and Pss feed the scaled label values in labelDetect.
     */
    public void setScale(double VScale, double IScale, double PScale, double Vss, double Iss, double Pss) {
        this.VScale = VScale;
        this.IScale = IScale;
        this.PScale = PScale;
        this.Vss = Vss;
        this.Iss = Iss;
        this.Pss = Pss;
    }

    public void setValueMax(double ValueMax) {
        // Sets the value shown, after power-of-ten scaling, as the top y label.
        this.ValueMax = ValueMax;
    }
}
