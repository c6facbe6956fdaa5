/*
 * Builds a fixed-position AWT window for a transmission-line transient simulation and sends each
 * registered control event into one shared Trans_State object. Entries on the line, load and
 * generator panels are clamped and written into state. Each is followed by state.ignition() and
 * repaints, and the scales read back from state are pushed to the graph canvases. Two graph
 * panels, mgpc and mgpa, share one screen slot. They are swapped by visibility and by moving the
 * inactive one 10000 pixels down, and state.IsTransient1 records which one is active. Rise time,
 * step or pulse mode and plot choice are copied between the two panels so both show the same
 * settings.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * The frame is its own listener for every control it registers. Each handler therefore starts by
 * comparing evt.getSource() against the stored component fields, and those fields must be assigned
 * before the constructor registers the listeners.
 */
public class TransientResponse extends Frame
        implements AdjustmentListener, ActionListener,
        ItemListener,
        MouseListener, WindowListener{

/**
 * The component fields are kept so the handlers can test event sources by identity and switch
 * visibility. Each one is assigned once, in the constructor, and none is replaced afterwards.
 */
Instructions instructions;
Panel instrOutline;
TitlePanel titlepanel;
CircuitCanvas ccan;
ChoicePanel cp;
TransSlidePanel slidepanel;
Trans_OutputPanel outputpanel;
ClosePanel closepanel;
/**
 * The model shared with the panels that receive it in their constructors. Handlers write inputs
 * into it and call ignition(), then read VScale, IScale, PScale, NTime and dtime back out for the
 * canvases.
 */
Trans_State state;
LinePanel linepanel;
TransLoadPanel loadpanel;
/**
 * On generatorpanel, index 0 holds the source voltage and index 1 the source resistance, as the
 * constructor's setValue calls and the generator button handler show.
 */
PR2 generatorpanel;
/**
 * mgpa and mgpc use the same 623x288 slot below the circuit drawing. Only one is meant to be on
 * screen at a time, and the other is hidden and shifted 10000 pixels down.
 */
Trans_MultiGraphPanelA mgpa;
Trans_MultiGraphPanelC mgpc;
private static final Color tinta = new Color (245,245,245);

// Offset of the whole layout inside the frame:
public int xmove = 10;
public int ymove = 34;
Font ttfFont, phiFont, italicFont;

    private static final boolean useOldFonts = true;

    //----------------------------

    // Java main route for Stand Alone.
    public static void main(String[] args) {

        // The constructor builds, positions and wires every component, so the frame is complete
        // before it is sized and shown.
        TransientResponse f = new TransientResponse();

        int xxmove = 20;
        int yymove = 41;
        // The size adds a margin to the layout area: 960+20 = 980 pixels wide and 36+502+41 = 579
        // pixels high.
        f.setSize(960+xxmove,36+502+yymove);

        f.setVisible(true);

        // This repeats the null layout set in the constructor. The absolute bounds given to each
        // child hold only while no layout manager is installed.
        f.setLayout(null);
    }   //  end of public static void main(String args[])

    //--------------------
    public TransientResponse() {

        // A null layout is needed because every child below is placed with setBounds. A layout
        // manager would override those bounds the next time the frame is validated.
        setLayout(null);

        // Initialize state variables:

        state = new Trans_State();

        // All five state fonts are size 12. ttfFont and sanSerifFont are separate objects with the
        // same face, so each can be replaced without affecting the other.
        state.ttfFont = new Font("SanSerif",Font.PLAIN,12);
        state.sanSerifFont = new Font("SanSerif",Font.PLAIN,12);
        state.serifFont = new Font("Serif",Font.PLAIN,12);
        state.symbolFont = new Font ("Symbol",Font.PLAIN,12);
        state.italicFont = new Font("Serif",Font.ITALIC,12);

        // MaestroG keeps its fonts in static fields, so these assignments affect every user of
        // MaestroG in the program, not only this frame. They are set here before any panel is
        // created.
        MaestroG.serifFont = state.serifFont;
        MaestroG.sanSerifFont = state.sanSerifFont;
        MaestroG.italicFont = state.italicFont;

        MaestroG.useBiggerFont = false;

        TheFonts.setOldFonts();

        // The title font is derived from ttfFont as bold 15 point. deriveFont returns a new Font,
        // so state.ttfFont itself stays plain 12.
        titlepanel = new TitlePanel(state.ttfFont.deriveFont(Font.BOLD,15f),
                "Module 2.10","Transient Response");
        // Every bound in the constructor adds xmove to x and ymove to y. Changing those two fields
        // shifts the whole layout together.
        titlepanel.setBounds(10+xmove,10+ymove,310,40);
        ccan = new CircuitCanvas(state);
        // The circuit canvas sits directly under the slide panel: the slide panel ends at 56+28 =
        // 84 and the canvas starts at 90.
        ccan.setBounds(10+xmove,90+ymove,625,140);
        // The trailing numbers give each entry's index in the choice, and index 0 is a heading.
        // itemStateChanged matches the selected text exactly, including the two leading spaces, so
        // these labels and the literals there must stay identical.
        String[] optionItems = {
            "Options:",
            "  Set Line",  //1
            "  Set Load/Generator",  //2
            "  Transient Response Animation",  //3
                "  Transient Plots"  //4
        };

        // Review entries carry one leading space. itemStateChanged compares against " Transient 1"
        // and " Transient 2" with exactly that spacing.
        String[] reviewItems = {
            "Review:",
            " Transient 1",
            " Transient 2"
        };
        // The same ChoicePanel object supplies both the options list and the review list. Their
        // item listeners are added near the end of the constructor.
        cp = new ChoicePanel(optionItems,reviewItems);
        cp.setBounds(326+xmove,11+ymove,308,38);
        // instructions and instrOutline start visible. Their area, from y 56 to 524, covers
        // slidepanel, ccan and the graph slot until the instructions are dismissed.
        instructions = new Instructions(state);
            instructions.setBounds(11+xmove,56+ymove,623,468);
            instructions.setVisible(true);
        // The instructions deserve their own outline.
        instrOutline = new Panel();
        instrOutline.setBackground(Color.black);
        // The outline is one pixel larger on every side than instructions: 625x470 at 10,55
        // against 623x468 at 11,56. It is added after instructions, so it sits behind it and shows
        // as a 1 px black border.
        instrOutline.setBounds(10+xmove,55+ymove,625,470);
        instrOutline.setVisible(true);
            // slidepanel has the same top-left corner as instructions and uses its top 28 pixels.
            // It can only be seen once instructions is hidden.
            slidepanel = new TransSlidePanel();
            slidepanel.setBounds(11+xmove,56+ymove,623,28);
            // slidepanel gets the initial state.lineLength here. After this it is updated only
            // when the line parameters are applied through linepanel.lowpanel.b1.
            slidepanel.setLineLength(state.lineLength);

            // Panel which deals with specifying the line
        linepanel = new LinePanel(state);
        // linepanel and loadpanel share the top-left corner at 641,11. The Options choice makes
        // one of them visible and hides the other.
        linepanel.setBounds(641+xmove,11+ymove,308,218);
        // Load and generator panels:
        String[] loadNames = {""};
        String[] loadUnits = {"  [ \u03a9 ]"};

        loadpanel = new TransLoadPanel("Set Load",loadNames,
            loadUnits,state);
        // The load field starts at 100. state takes a load value only when loadpanel.b1 is
        // pressed, so this number is a display default until then.
        loadpanel.setValue(100,0);
        loadpanel.setBounds(641+xmove,11+ymove,308,100);
        String[] genNames = {"",""};
        String[] genUnits = {"  [ V ]", "  [ \u03A9 ]"};
        // The generator panel is given two empty names and the units volts and ohms, matching the
        // two indexes used by the generator handler.
        generatorpanel = new PR2("Set Generator",genNames,genUnits);
        generatorpanel.setValue(1.0,0);  // volts
        // The generator fields start at 1.0 and 200. As with the load, state reads them only when
        // generatorpanel.b1 is pressed.
        generatorpanel.setValue(200,1);  // resistance
        generatorpanel.setBounds(641+xmove,109+ymove,308,120);
        // TransMultiGraphPanelA, for time domain plots.
        mgpa = new Trans_MultiGraphPanelA("Transient 2");
        // Parked off-screen until selected.
        mgpa.setBounds(11+xmove,236+ymove+10000,623,288);

        // The panel for transient response.
        mgpc = new Trans_MultiGraphPanelC("Transient 1");
        // mgpc starts in the visible slot, which matches the Transient 1 view set up by the calls
        // below.
        mgpc.setBounds(11+xmove,236+ymove,623,288);

        // 2 graphs, one at a time, on top of each other.  Turn them on/off.
        loadpanel.setVisible(false);
        linepanel.setVisible(true);
        generatorpanel.setVisible(false);
        mgpc.setVisible(true);
        mgpa.setVisible(false);
        mgpc.c1.setEnabled(true);
        // Choice.select does not fire an ItemEvent, and no listener is registered yet in any case,
        // so this only sets the item that is displayed.
        mgpc.c1.select(" Select a Plot");
        mgpa.setVisible(false);
        mgpc.setVisible(true);
        // The animation controls stay hidden and disabled until one of the transient plots is
        // chosen in mgpc.c1.
        mgpc.ssc.setVisible(false);
        mgpc.ssc.setEnabled(false);
        mgpc.cb1.setEnabled(true);
        mgpc.cb2.setEnabled(true);
        mgpc.slider2.setEnabled(true);
        mgpc.tgc3.setVisible(false);
        // This is the timer reset used across the class. watch1, watch3 and watch4 show 0.0, 0.0
        // and s, and the clock canvas is given start 0 with state.NTime and state.dtime, then
        // reset.
        mgpc.watch1.setText("0.0");
        mgpc.watch3.setText("0.0");
        mgpc.watch4.setText("s");
        mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
        mgpc.ssc.clockcanvas.reset();
        // tgc3 receives the voltage, current and power scales twice, followed by the three scale
        // flags. tgc1 and tgc2 receive the same six scales elsewhere, without the flags.
        mgpc.tgc3.setScale(state.VScale, state.IScale, state.PScale,
        state.VScale, state.IScale, state.PScale ,state.VScaleFlag, state.IScaleFlag, state.PScaleFlag );
        outputpanel = new Trans_OutputPanel(state);
        // outputpanel fills the lower right block, 308x288 at 641,236, the same height as the
        // graph slot to its left.
        outputpanel.setBounds(641+xmove,236+ymove,308,288);
        closepanel = new ClosePanel(state);
        // closepanel lies inside outputpanel's area, at 810,240 within 641..949 by 236..524. It is
        // added first so it is drawn above the output panel.
        closepanel.setBounds(810+xmove,240+ymove,112,24);

        // Borders:
        Panel p000 = new Panel();
        p000.setBackground(Color.cyan);
        // This is a 3 px cyan strip at x 11 to 319, y 377. It falls inside the graph slot, and it
        // is added after mgpa and mgpc, so it lies behind whichever of them is visible.
        p000.setBounds(11+xmove,377+ymove,308,3);
        Panel pgraph = new Panel();
        pgraph.setBackground(Color.black);
        // Each black border panel is 2 px wider and taller than the area it frames and offset by 1
        // px. For example, pgraph is 625x290 at 10,235 around the graph slot of 623x288 at 11,236.
        pgraph.setBounds(10+xmove,235+ymove,625,290);

        Panel pgraph2 = new Panel();
        pgraph2.setBackground(Color.black);
        // pgraph2 frames the right-hand input area shared by linepanel (218 px high) and the load
        // and generator pair, which ends at 109+120 = 229.
        pgraph2.setBounds(640+xmove,10+ymove,310,220);

        Panel pout = new Panel();
        pout.setBackground(Color.black);
        pout.setBounds(640+xmove,235+ymove,310,290);
        Panel pslide = new Panel();
        pslide.setBackground(Color.black);
        // pslide is 625x30 at 10,55 around slidepanel's 623x28 at 11,56.
        pslide.setBounds(10+xmove,55+ymove,625,30);
        Panel pchoice = new Panel();
        pchoice.setBackground(Color.black);
        // pchoice is 310x40 at 325,10 around the choice panel's 308x38 at 326,11.
        pchoice.setBounds(325+xmove,10+ymove,310,40);

        // The extra border:
        Panel p0 = new Panel();
        p0.setBackground(Color.cyan);
        // p00 fills 960x535 at the layout origin, and p0 sits 3 px inside it at 954x529. The
        // window therefore shows a 3 px black frame around a cyan field on which the bordered
        // panels rest.
        p0.setBounds(3+xmove,3+ymove,954,529);
        Panel p00 = new Panel();
        p00.setBackground(Color.black);
        p00.setBounds( xmove, ymove,960,535);

        // AWT paints children with lower indexes on top, so the order of these add calls is the
        // stacking order. closepanel is above outputpanel, and instructions is above the panels it
        // covers. The borders and backgrounds come last so they stay underneath everything.
        add(closepanel);
        add(instructions);
            add(instrOutline);
            add(titlepanel);
            add(ccan);
            add(cp);
            add(slidepanel);
            add(linepanel);
            add(loadpanel);
            add(generatorpanel);
            add(mgpa);
            add(mgpc);
            add(outputpanel);

            add(p000);
            add(pgraph);
            add(pgraph2);
            add(pout);
            add(pslide);
            add(pchoice);
            add(p0);
            add(p00);

        state.LicenseExpired = false;

        // Listeners are registered only after every component has been built and added, because
        // the handlers dereference these fields and compare event sources against them.
        addWindowListener(this);
        // instructions.bupdate hides the instructions and closepanel.binstr shows them again. Both
        // are handled in actionPerformed.
        instructions.bupdate.addActionListener(this);
        closepanel.binstr.addActionListener(this);
        // The slide panel's two step buttons and its slider both update the probe position,
        // through actionPerformed and adjustmentValueChanged respectively.
        slidepanel.b2a.addActionListener(this);
        slidepanel.b2b.addActionListener(this);
        slidepanel.slider.addAdjustmentListener(this);
        slidepanel.details.addActionListener(this);
        // The rise time slider and step buttons are wired on both graph panels. Whichever panel
        // changes is copied to the other.
        mgpa.slider2.addAdjustmentListener(this);
        mgpa.b2a.addActionListener(this);
        mgpa.b2b.addActionListener(this);
        mgpc.slider2.addAdjustmentListener(this);
        mgpc.b2a.addActionListener(this);
        mgpc.b2b.addActionListener(this);
        // For line lengths:
        linepanel.lowpanel.b1.addActionListener(this);
        loadpanel.b1.addActionListener(this);
        generatorpanel.b1.addActionListener(this);
        // Both choices from the choice panel report to itemStateChanged, where they are told apart
        // by source.
        cp.c1.addItemListener(this);
        cp.c2.addItemListener(this);
        mgpa.c1.addItemListener(this);
            mgpc.c1.addItemListener(this);
            // The three animation buttons report through mouseClicked rather than ActionListener,
            // so their handling lives in mouseHandler.
            mgpc.ssc.button1.addMouseListener(this);
            mgpc.ssc.button2.addMouseListener(this);
            mgpc.ssc.button3.addMouseListener(this);
            // The step and pulse check boxes of both graph panels come here. itemStateChanged sets
            // the boxes on both panels so they agree.
            mgpc.cb1.addItemListener(this);
            mgpc.cb2.addItemListener(this);
            mgpa.cb1.addItemListener(this);
            mgpa.cb2.addItemListener(this);


    }

    //---------------------------------------------------------------

    @Override
    public void paint(Graphics g) {
    } //  end of paint

    //---------------------------------------------------------------

    public void start() {
    }

    /**
     * start() and stop() are empty, and nothing in this class calls them.
     */
    public void stop() {}

    /**
     * Closing the window disposes the frame and then ends the whole JVM with status 0, so no other
     * window of the program survives it.
     */
    public void windowClosing(WindowEvent e) {
        dispose();
        System.exit(0);
    }

    /**
     * The remaining window callbacks are required by WindowListener and do nothing.
     */
    public void windowOpened(WindowEvent evt) {}
    public void windowIconified(WindowEvent evt) {}
    public void windowClosed(WindowEvent evt) {}
    public void windowDeiconified(WindowEvent evt) {}
    public void windowActivated(WindowEvent evt) {}
    public void windowDeactivated(WindowEvent evt) {}

    //---------------------------------------------------------------
    public void adjustmentValueChanged(AdjustmentEvent evt) {
        // Position slider: the slider value becomes state.xpos in millimetres.
        if ( evt.getSource() == slidepanel.slider ) {

            if (linepanel.Is_Millimeter) {

                // In millimetre mode the slider value is used as it stands.
                state.xpos = slidepanel.getValue();
            }
            else {
                // In mil mode each unit is 0.0254 mm, so a reading of 1000 gives an xpos of 25.4.
                state.xpos = (0.0254)*slidepanel.getValue();
            }

            // send_shock_wave recomputes state and repaints the circuit and output canvases. The
            // new position is then handed to the three graph canvases.
            send_shock_wave();
                  mgpa.tgc1.setXpos(state.xpos);
                  mgpa.tgc2.setXpos(state.xpos);
                  mgpc.tgc3.setXpos(state.xpos);
                  // Each position change calls setDynamics(false) on tgc3 after setXpos. The
                  // line-apply path and the reset button use the same pairing.
                  mgpc.tgc3.setDynamics(false);

                  // mgpa.Flag is 1, 2 or 3 for voltage, current or power, as set by the mgpa plot
                  // choice. Any other value skips the replot.
                  if (mgpa.Flag == 1) {
                        // Voltage choice:
                      mgpa.plotTimeVoltage(state);
                      }
                  else if (mgpa.Flag == 2) {
                        // Current choice:
                      mgpa.plotTimeCurrent(state);
                      }
                  else if (mgpa.Flag == 3) {
                        // Power choice:
                      mgpa.plotTimePower(state);
                  }

            // All three canvases are repainted, whichever graph panel is visible, so the hidden
            // one is current when it is shown again.
            mgpa.tgc1.repaint();
            mgpa.tgc2.repaint();
            mgpc.tgc3.repaint();

        }

        else if (evt.getSource() == mgpc.slider2) {
            // This copies the rise time slider position and its two text fields from mgpc to mgpa.
            // Scrollbar.setValue fires no AdjustmentEvent, so the copy does not bounce back into
            // the mgpa branch below.
            mgpa.slider2.setValue(mgpc.slider2.getValue());
            mgpa.rise1.setText(mgpc.rise1.getText());
            mgpa.rise2.setText(mgpc.rise2.getText());
            mgpa.repaint();

            // state takes its rise time from mgpc.RiseTime. ignition then recomputes with the new
            // value before tgc3 and the output canvas repaint.
            state.setRiseTime(mgpc.RiseTime);
            state.ignition();
            mgpc.tgc3.repaint();
            outputpanel.canvas1.repaint();
        }
        else if (evt.getSource() == mgpa.slider2) {
            // This branch copies from mgpa to mgpc, the reverse of the one above. It also replots
            // mgpa's chosen curve according to Flag.
            mgpc.slider2.setValue(mgpa.slider2.getValue());
            mgpc.rise1.setText(mgpa.rise1.getText());
            mgpc.rise2.setText(mgpa.rise2.getText());
            // Here the rise time comes from mgpa.RiseTime, because mgpa is the panel the user
            // moved.
            state.setRiseTime(mgpa.RiseTime);
            state.ignition();
            mgpc.repaint();

           if (mgpa.Flag == 1) {
                // Voltage button:
                mgpa.plotTimeVoltage(state);
                }
            else if (mgpa.Flag == 2) {
                // Current button:
                mgpa.plotTimeCurrent(state);
                }
            else if (mgpa.Flag == 3) {
                // Power button:
                mgpa.plotTimePower(state);
            }

           mgpa.tgc1.repaint();
           mgpa.tgc2.repaint();

           // The output canvas is repainted in both slider branches, since ignition has changed
           // the values it reads from state.
           outputpanel.canvas1.repaint();
           }

        } // adjustmentValueChanged

    //---------------------------------------------------
public void actionPerformed(ActionEvent evt) {
            // Mirror actions from the above adjustmentValueChanged,
            //  to maintain rise times of graphs.
    if (evt.getSource() == mgpc.b2a || evt.getSource() ==
        mgpc.b2b ) {
       // The three tests before the closepanel chain are separate if statements, not an else
       // chain. Each action is checked against all three in turn, and at most one can match its
       // source.
       mgpa.slider2.setValue(mgpc.slider2.getValue());
       mgpa.rise1.setText(mgpc.rise1.getText());
       mgpa.rise2.setText(mgpc.rise2.getText());
       // The mgpa copy is repainted here so its slider and text fields show the values just copied
       // from mgpc.
       mgpa.repaint();

       state.setRiseTime(mgpc.RiseTime);
       state.ignition();// Updates as the rise time value changes.
       mgpc.repaint();

       mgpc.tgc3.repaint();
       outputpanel.canvas1.repaint();
        }

    if (evt.getSource() == mgpa.b2a || evt.getSource() ==
        mgpa.b2b ) {
       // This mirrors the block above in the other direction. Values copied into mgpc raise no
       // action event, so only the mgpa buttons start this update.
       mgpc.slider2.setValue(mgpa.slider2.getValue());
       mgpc.rise1.setText(mgpa.rise1.getText());
       mgpc.rise2.setText(mgpa.rise2.getText());
       state.setRiseTime(mgpa.RiseTime);
       state.ignition();// Updates as the rise time value changes.

       mgpc.repaint();

       // mgpa's curve is redrawn with the new rise time, using the quantity last chosen in its
       // plot choice.
       if (mgpa.Flag == 1) {
            // Voltage button:
            mgpa.plotTimeVoltage(state);
            }
        else if (mgpa.Flag == 2) {
            // Current button:
            mgpa.plotTimeCurrent(state);
            }
        else if (mgpa.Flag == 3) {
            // Power button:
            mgpa.plotTimePower(state);
        }

        mgpa.tgc1.repaint();
        mgpa.tgc2.repaint();
        outputpanel.canvas1.repaint();
        }

    // The slide panel's step buttons repeat the slider handling from adjustmentValueChanged: the
    // millimetre or mil conversion, the recomputation, and the replot of all three canvases.
    if (evt.getSource() == slidepanel.b2a || evt.getSource() ==
           slidepanel.b2b ) {
            if (linepanel.Is_Millimeter) {

                state.xpos = slidepanel.getValue();
                }
              else {
                // As in the slider handler, a mil reading is multiplied by 0.0254 so state.xpos is
                // always held in millimetres.
                state.xpos = (0.0254)*slidepanel.getValue();
                }
                send_shock_wave();
                       mgpa.tgc1.setXpos(state.xpos);
                       mgpa.tgc2.setXpos(state.xpos);
                       mgpc.tgc3.setXpos(state.xpos);
                       mgpc.tgc3.setDynamics(false);
                       if (mgpa.Flag == 1) {
                             // Voltage choice:
                           mgpa.plotTimeVoltage(state);
                           }
                       else if (mgpa.Flag == 2) {
                             // Current choice:
                           mgpa.plotTimeCurrent(state);
                           }
                       else if (mgpa.Flag == 3) {
                             // Power choice:
                           mgpa.plotTimePower(state);
                       }
                mgpa.tgc1.repaint();
                mgpa.tgc2.repaint();
                mgpc.tgc3.repaint();

            } // slidepanel.b2a

    if ( evt.getSource() == closepanel.binstr) {
        // Showing the outline together with the instructions keeps the 1 px border around them.
        instructions.setVisible(true);
        instrOutline.setVisible(true);
    }// closepanel
    else if (evt.getSource() == instructions.bupdate) {
        // Hiding both reveals slidepanel, ccan and the graph panel that were underneath.
        instructions.setVisible(false);
        instrOutline.setVisible(false);
    }// instructions

    else if (evt.getSource() == linepanel.lowpanel.b1)  {
        // Set Parameters:
        if ( linepanel.lowpanel.getValue(0) < 0 ) {
            // A negative impedance entry is replaced by 50 in both state and the field, so the
            // user sees the value actually used. Zero is accepted unchanged.
            state.lineZ0 = 50;
            linepanel.lowpanel.setValue(50,0);
        }
        else
            state.lineZ0 = linepanel.lowpanel.getValue(0);

            // Relative permittivity below 1 is reset to 1.0 in state and in the field. For
            // example, 0.5 becomes 1.0 while 4.4 is kept.
            if ( linepanel.lowpanel.getValue(1) < 1 ) {
                state.epsilon_r = 1.0;
                linepanel.lowpanel.setValue(1.0,1);
            }
            else
                state.epsilon_r = linepanel.lowpanel.getValue(1);

                // In millimetre mode the length stays in mm and is clamped: a negative entry
                // becomes 1, anything above 5000 becomes 5000, and values from 0 to 5000 pass
                // through.
                if (linepanel.Is_Millimeter) {
                        if ( linepanel.lowpanel.getValue(2) < 0 ) {
                            state.lineLength = 1;
                            linepanel.lowpanel.setValue(1.0,2);
                        }
                        else if ( linepanel.lowpanel.getValue(2) > 5000) {
                            state.lineLength = 5000;
                            linepanel.lowpanel.setValue(5000,2);
                            }
                        else
                            state.lineLength = linepanel.lowpanel.getValue(2);
                            // This runs for all three millimetre cases, because the preceding else
                            // governs only the single statement before it.
                            slidepanel.SetMillimeter(true); // mm
                    }
                    else {
                        // In mil mode the entry is converted to mm by multiplying by 0.0254. The
                        // limit 196850.39370078742 mils equals 5000 / 0.0254, so an over-range
                        // entry stores the same 5000 mm as the millimetre branch. A negative entry
                        // stores 1 and shows 1 in the field.
                        if ( linepanel.lowpanel.getValue(2) <  0 ) {
                            state.lineLength = 1;
                            linepanel.lowpanel.setValue(1,2);
                            }
                            else if ( linepanel.lowpanel.getValue(2) >  196850.39370078742 ) {
                            state.lineLength = 5000;
                            linepanel.lowpanel.setValue(196850.39370078742,2);
                            }
                            else
                                state.lineLength = (0.0254)*linepanel.lowpanel.getValue(2);
                            // Like SetMillimeter(true) above, this runs whichever clamp case
                            // applied, and it switches slidepanel's display to mils.
                            slidepanel.SetMillimeter(false); // mils

                    } // mil

            // The probe position moves to the far end of the new line before the slider is rebuilt
            // and state is recomputed.
            state.xpos = state.lineLength;
            // Slider resolution depends on the line length:
            int templine = 10000;
            if (linepanel.Is_Millimeter) {
                    // Each band scales the length by a smaller factor, keeping the slider range in
                    // the thousands or tens of thousands. For example, 20 mm falls in 10 to 50 and
                    // gives 1000*20+1 = 20001, and 700 mm gives 50*700+1 = 35001. Lengths under 1
                    // match no band and keep 10000.
                    if (state.lineLength >= 1 && state.lineLength < 5) {
                        templine = (int) (10000*state.lineLength)+1;
                        // Every band sets a block increment of 10, so only the maximum changes
                        // with the length.
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength >= 5 && state.lineLength < 10) {
                        templine = (int) (5000*state.lineLength)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength >= 10 && state.lineLength < 50) {
                        templine = (int) (1000*state.lineLength)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength >= 50 && state.lineLength < 100) {
                        templine = (int) (500*state.lineLength)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength >= 100 && state.lineLength < 500) {
                        templine = (int) (100*state.lineLength)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength >= 500 && state.lineLength < 1000) {
                        templine = (int) (50*state.lineLength)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength >= 1000 && state.lineLength < 5000) {
                        templine = (int) (10*state.lineLength)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength >= 5000 && state.lineLength < 10000) {
                        templine = (int) (5*state.lineLength)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength >= 10000 && state.lineLength < 50000) {
                        templine = (int) (1*state.lineLength)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength >= 50000 && state.lineLength < 100000) {
                        templine = (int) (.5*state.lineLength)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength >= 100000 && state.lineLength < 500000) {
                        templine = (int) (.1*state.lineLength)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength >= 500000 && state.lineLength < 1000000) {
                        templine = (int) (.05*state.lineLength)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength >= 1000000 && state.lineLength < 5000000) {
                        templine = (int) (.01*state.lineLength)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength >= 5000000 && state.lineLength <= 10000000) {
                        templine = (int) (.005*state.lineLength)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
            } // Millimeter
            else {
                      // state.lineLength is in mm at this point, so dividing by 0.0254 recovers
                      // the length in mils for picking the band. For example, 1000 mils is stored
                      // as 25.4 mm, comes back as 1000, falls in 1000 to 5000, and gives 10*1000+1
                      // = 10001.
                      double length_mils = state.lineLength/(0.0254);
                    if (state.lineLength/(0.0254) >= 1 && state.lineLength/(0.0254) < 5) {
                        templine = (int) (10000*length_mils)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength/(0.0254) >= 5 && state.lineLength/(0.0254) < 10) {
                        templine = (int) (5000*length_mils)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength/(0.0254) >= 10 && state.lineLength/(0.0254) < 50) {
                        templine = (int) (1000*length_mils)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength/(0.0254) >= 50 && state.lineLength/(0.0254) < 100) {
                        templine = (int) (500*length_mils)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength/(0.0254) >= 100 && state.lineLength/(0.0254) < 500) {
                        templine = (int) (100*length_mils)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength/(0.0254) >= 500 && state.lineLength/(0.0254) < 1000) {
                        templine = (int) (50*length_mils)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength/(0.0254) >= 1000 && state.lineLength/(0.0254) < 5000) {
                        templine = (int) (10*length_mils)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength/(0.0254) >= 5000 && state.lineLength/(0.0254) < 10000) {
                        templine = (int) (5*length_mils)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength/(0.0254) >= 10000 && state.lineLength/(0.0254) < 50000) {
                        templine = (int) (1*length_mils)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength/(0.0254) >= 50000 && state.lineLength/(0.0254) < 100000) {
                        templine = (int) (.5*length_mils)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength/(0.0254) >= 100000 && state.lineLength/(0.0254) < 500000) {
                        templine = (int) (.1*length_mils)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength/(0.0254) >= 500000 && state.lineLength/(0.0254) < 1000000) {
                        templine = (int) (.05*length_mils)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength/(0.0254) >= 1000000 && state.lineLength/(0.0254) < 5000000) {
                        templine = (int) (.01*length_mils)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
                    else if (state.lineLength/(0.0254) >= 5000000 && state.lineLength/(0.0254) <= 10000000) {
                        templine = (int) (.005*length_mils)+1;
                        slidepanel.slider.setBlockIncrement(10);
                    }
            }

            // ignition runs once with the new line values and xpos at the far end, and again after
            // the slider and canvases are refreshed.
            state.ignition();

            // slidepanel is given the length in mm, as held in state, in both unit modes.
            slidepanel.setLineLength( state.lineLength);
            // After setMaximum, setValues(templine-1, 1, 0, templine) leaves a one-unit thumb, so
            // values run from 0 to templine-1. With templine 20001 that is 0 to 20000.
            slidepanel.slider.setMaximum(templine);
            slidepanel.slider.setValues(templine-1,1,0,templine);
            slidepanel.reset();
            // The slider is shown at 0, but programmatic setValue fires no AdjustmentEvent, so
            // state.xpos stays at the line length set above.
            slidepanel.slider.setValue(0);
            ccan.repaint();
            outputpanel.canvas1.repaint();  // output panel
            state.ignition();
            // The canvases get xpos and the newly computed scales after the second ignition, so
            // they match the line just applied.
            mgpa.tgc1.setXpos(state.xpos);
            mgpa.tgc2.setXpos(state.xpos);
            mgpc.tgc3.setXpos(state.xpos);
            mgpc.tgc3.setDynamics(false);
          // Send scales based on |Z| to the plots:
            mgpc.tgc3.setScale(state.VScale, state.IScale, state.PScale,
            state.VScale, state.IScale, state.PScale ,state.VScaleFlag, state.IScaleFlag, state.PScaleFlag );
            mgpa.tgc1.setScale(state.VScale, state.IScale, state.PScale,
            state.VScale, state.IScale, state.PScale );
            mgpa.tgc2.setScale(state.VScale, state.IScale, state.PScale,
            state.VScale, state.IScale, state.PScale );
            mgpa.tgc1.repaint();
            mgpa.tgc2.repaint();
            mgpc.tgc3.repaint();
            // The graph area then returns to the idle layout of whichever view IsTransient1
            // selects: mgpc with no plot chosen, or mgpa with its canvases hidden. Either way a
            // plot must be chosen again after the line changes.
            if (state.IsTransient1) {
                      mgpc.c1.setEnabled(true);
                      mgpc.c1.select(" Select a Plot");

                      mgpa.setVisible(false);
                      mgpc.setVisible(true);
                      mgpc.ssc.setVisible(false);
                      mgpc.ssc.setEnabled(false);

                      mgpc.cb1.setEnabled(true);
                      mgpc.cb2.setEnabled(true);
                      mgpc.slider2.setEnabled(true);

                      mgpc.tgc3.setVisible(false);
                      mgpc.watch1.setText("0.0");
                      mgpc.watch3.setText("0.0");
                      mgpc.watch4.setText("s");
                      mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                      mgpc.ssc.clockcanvas.reset();
                      mgpc.tgc3.setScale(state.VScale, state.IScale, state.PScale,
                      state.VScale, state.IScale, state.PScale ,state.VScaleFlag, state.IScaleFlag, state.PScaleFlag );
                    }
                else {
                      // In the Transient 2 view mgpa stays in the slot with both canvases hidden.
                      // mgpc's timer is still reset, so switching back starts from 0.
                      mgpa.setVisible(true);
                      mgpa.tgc1.setVisible(false);
                      mgpa.tgc2.setVisible(false);

                      mgpc.setVisible(false);
                      // Reset start time to 0 seconds:
                      mgpc.watch1.setText("0.0");
                      mgpc.watch3.setText("0.0");
                      mgpc.watch4.setText("s");
                      mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                      mgpc.ssc.clockcanvas.reset();
                      mgpa.tgc1.setScale(state.VScale, state.IScale, state.PScale,
                      state.VScale, state.IScale, state.PScale );
                      mgpa.tgc2.setScale(state.VScale, state.IScale, state.PScale,
                      state.VScale, state.IScale, state.PScale );


          }
    } // linepanel.lowpanel.b1
    else if (evt.getSource() == loadpanel.b1) {
            // When loadpanel.c1.getState() returns true, the entry is stored as state.Resistance.
            // Otherwise it is stored as state.Conductance.
            if( loadpanel.c1.getState() ) {
                    double temp1 = loadpanel.getValue(0);
                    if ( temp1 < 0 ) {
                            // A negative resistance becomes 0 in state and in the field, and the
                            // inline comment marks this as a short.
                            state.Resistance = 0; // Short
                            loadpanel.setValue(0,0);
                    }
                    else
                        state.Resistance = loadpanel.getValue(0);
                        // is_Load_Ztype is set for both the clamped and the accepted value,
                        // because the else covers only the line before it.
                        state.is_Load_Ztype = true; // Resistance
            }
            else {
                    double temp1 = loadpanel.getValue(0);
                    if ( temp1 < 0 ) {
                        // A negative conductance becomes 0, which the inline comment marks as an
                        // open circuit. is_Load_Ztype is then set false for both outcomes.
                        state.Conductance = 0; // open circuit
                        loadpanel.setValue(0,0);
                    }
                    else
                        state.Conductance = loadpanel.getValue(0);
                        state.is_Load_Ztype = false; // Conductance
            }

            // After the load changes, state is recomputed and the new scales are pushed to all
            // three canvases before the circuit and output repaint.
            state.ignition();
            mgpc.tgc3.setScale(state.VScale, state.IScale, state.PScale,
            state.VScale, state.IScale, state.PScale ,state.VScaleFlag, state.IScaleFlag, state.PScaleFlag );

            mgpa.tgc1.setScale(state.VScale, state.IScale, state.PScale,
            state.VScale, state.IScale, state.PScale );
            mgpa.tgc2.setScale(state.VScale, state.IScale, state.PScale,
            state.VScale, state.IScale, state.PScale );
            ccan.repaint();
            outputpanel.canvas1.repaint();

            // As after a line change, the graph area goes back to its idle layout for the current
            // view.
            if (state.IsTransient1) {
                      mgpc.c1.setEnabled(true);
                      mgpc.c1.select(" Select a Plot");
                      mgpa.setVisible(false);
                      mgpc.setVisible(true);
                      mgpc.ssc.setVisible(false);
                      mgpc.ssc.setEnabled(false);
                      mgpc.cb1.setEnabled(true);
                      mgpc.cb2.setEnabled(true);
                      mgpc.slider2.setEnabled(true);
                      mgpc.tgc3.setVisible(false);
                      mgpc.watch1.setText("0.0");
                      mgpc.watch3.setText("0.0");
                      mgpc.watch4.setText("s");
                      mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                      mgpc.ssc.clockcanvas.reset();
                      mgpc.tgc3.setScale(state.VScale, state.IScale,
                      state.PScale, state.VScale, state.IScale, state.PScale ,
                      state.VScaleFlag, state.IScaleFlag, state.PScaleFlag );

            }
            else {
                      mgpa.setVisible(true);
                      mgpa.tgc1.setVisible(false);
                      mgpa.tgc2.setVisible(false);

                      mgpc.setVisible(false);
                      // Reset start time to 0 seconds:
                      mgpc.watch1.setText("0.0");
                      mgpc.watch3.setText("0.0");
                      mgpc.watch4.setText("s");
                      mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                      mgpc.ssc.clockcanvas.reset();
                      mgpa.tgc1.setScale(state.VScale, state.IScale, state.PScale,
                      state.VScale, state.IScale, state.PScale );
                      mgpa.tgc2.setScale(state.VScale, state.IScale, state.PScale,
                      state.VScale, state.IScale, state.PScale );

          }
    }

    else if (evt.getSource() == slidepanel.details) {

        // Each press flips ccan.IsFocusOn and repaints, so successive presses alternate the flag.
        if ( ccan.IsFocusOn ) {
            ccan.IsFocusOn = false;
            ccan.repaint();
        }
        else {
            ccan.IsFocusOn = true;
            ccan.repaint();
        }

    }

    else if (evt.getSource() == generatorpanel.b1) {
        // The generator voltage is taken as entered, with no range check. Only a negative source
        // resistance is replaced, by 50 in state and in the field.
        state.Vg = generatorpanel.getValue(0);
        if (generatorpanel.getValue(1) < 0)  {
            state.Rg = 50.0;
            generatorpanel.setValue(50.0,1);
        }
        else
            state.Rg = generatorpanel.getValue(1);
            // send_shock_wave recomputes and repaints first, so the scales read next already
            // reflect the new source.
            send_shock_wave();
            mgpc.tgc3.setScale(state.VScale, state.IScale, state.PScale,
            state.VScale, state.IScale, state.PScale ,state.VScaleFlag, state.IScaleFlag, state.PScaleFlag );
            mgpa.tgc1.setScale(state.VScale, state.IScale, state.PScale,
            state.VScale, state.IScale, state.PScale );
            mgpa.tgc2.setScale(state.VScale, state.IScale, state.PScale,
            state.VScale, state.IScale, state.PScale );
            // The generator change ends with the same idle layout reset used after line and load
            // changes.
            if (state.IsTransient1) {
                      mgpc.c1.setEnabled(true);
                      mgpc.c1.select(" Select a Plot");

                      mgpa.setVisible(false);
                      mgpc.setVisible(true);
                      mgpc.ssc.setVisible(false);
                      mgpc.ssc.setEnabled(false);
                      mgpc.cb1.setEnabled(true);
                      mgpc.cb2.setEnabled(true);
                      mgpc.slider2.setEnabled(true);
                      mgpc.tgc3.setVisible(false);
                      mgpc.watch1.setText("0.0");
                      mgpc.watch3.setText("0.0");
                      mgpc.watch4.setText("s");
                      mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                      mgpc.ssc.clockcanvas.reset();
                      mgpc.tgc3.setScale(state.VScale, state.IScale, state.PScale,
                      state.VScale, state.IScale, state.PScale ,state.VScaleFlag, state.IScaleFlag, state.PScaleFlag );
            }
            else {
                      mgpa.setVisible(true);
                      mgpa.tgc1.setVisible(false);
                      mgpa.tgc2.setVisible(false);

                      mgpc.setVisible(false);
                      // Reset start time to 0 seconds:
                      mgpc.watch1.setText("0.0");
                      mgpc.watch3.setText("0.0");
                      mgpc.watch4.setText("s");
                      mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                      mgpc.ssc.clockcanvas.reset();
                      mgpa.tgc1.setScale(state.VScale, state.IScale, state.PScale,
                      state.VScale, state.IScale, state.PScale );
                      mgpa.tgc2.setScale(state.VScale, state.IScale, state.PScale,
                      state.VScale, state.IScale, state.PScale );

                      }
        } // generatorpanel.b1
} //  actionPerformed

    //---------------------------------------------------------------
    public void itemStateChanged(ItemEvent evt) {
        // Each branch below tests the first selected object against label literals. Those strings
        // must match the labels given to the choices exactly, including leading spaces.
        ItemSelectable ie = evt.getItemSelectable();
        if ( evt.getSource() == cp.c1 ) {  // cp is the Options panel
            if( ie.getSelectedObjects()[0] == "  Instructions" ) {
        instructions.setVisible(true);
        instrOutline.setVisible(true);
            }
            // The four Option flags are exclusive: each branch sets exactly one of OptionOne to
            // OptionFour true. Set Load/Generator swaps the right-hand area from linepanel to
            // loadpanel and generatorpanel, which share that space.
            if (ie.getSelectedObjects()[0] == "  Set Load/Generator" ) {
                state.OptionOne = false;
                state.OptionTwo = true;
                state.OptionThree = false;
                state.OptionFour = false;
                instructions.setVisible(false);
                instrOutline.setVisible(false);
                loadpanel.setVisible(true);
                linepanel.setVisible(false);
                generatorpanel.setVisible(true);
                // Reset start time to 0 seconds:
                mgpc.watch1.setText("0.0");
                mgpc.watch3.setText("0.0");
                mgpc.watch4.setText("s");
                mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                // Switching input panels also stops the transient timer display at 0, so an
                // animation resumes from the start.
                mgpc.ssc.clockcanvas.reset();

            }
            else if (ie.getSelectedObjects()[0] == "  Set Line" ) {
                // Set Line is the reverse: linepanel is shown and the load and generator pair is
                // hidden.
                state.OptionOne = true;
                state.OptionTwo = false;
                state.OptionThree = false;
                state.OptionFour = false;
                instructions.setVisible(false);
                instrOutline.setVisible(false);
                loadpanel.setVisible(false);
                linepanel.setVisible(true);
                generatorpanel.setVisible(false);
                // Reset start time to 0 seconds:
                mgpc.watch1.setText("0.0");
                mgpc.watch3.setText("0.0");
                mgpc.watch4.setText("s");
                mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                mgpc.ssc.clockcanvas.reset();
            }
            // Transient Plots switches the graph slot to mgpa. IsTransient1 becomes false, mgpa
            // moves into the slot, mgpc moves 10000 px below, and the plot choice is reset so no
            // curve shows until one is picked.
            if (ie.getSelectedObjects()[0] == "  Transient Plots" ) {
                            mgpa.c1.select(" Select a Plot");
                            state.OptionOne = false;
                            state.OptionTwo = false;
                            state.OptionThree = false;
                            state.OptionFour = true;
                            instructions.setVisible(false);
                            instrOutline.setVisible(false);
                            state.IsTransient1 = false;
                            mgpa.setVisible(true);
                            mgpa.tgc1.setVisible(false);
                            mgpa.tgc2.setVisible(false);
                            mgpc.setVisible(false);
                            mgpa.setBounds(11+xmove,236+ymove,623,288);
                            mgpc.setBounds(11+xmove,236+ymove+10000,623,288);
                        // The rise time controls on both panels are hidden in step mode and shown
                        // in pulse mode. The same set is changed on both panels so they agree.
                        if (state.IsStepOn) {
                            mgpc.slider2.setEnabled(false);
                            mgpc.slider2.setVisible(false);
                            mgpc.b2a.setVisible(false);
                            mgpc.b2b.setVisible(false);
                            mgpc.ps4.setVisible(false);
                            mgpc.rise1.setVisible(false);
                            mgpc.rise2.setVisible(false);
                            mgpc.rise3.setVisible(false);
                            mgpa.slider2.setEnabled(false);
                            mgpa.slider2.setVisible(false);
                            mgpa.b2a.setVisible(false);
                            mgpa.b2b.setVisible(false);
                            mgpa.ps4.setVisible(false);
                            mgpa.rise1.setVisible(false);
                            mgpa.rise2.setVisible(false);
                            mgpa.rise3.setVisible(false);
                          }
                          else {
                            mgpc.slider2.setEnabled(true);
                            mgpc.slider2.setVisible(true);
                            mgpc.b2a.setVisible(true);
                            mgpc.b2b.setVisible(true);
                            mgpc.ps4.setVisible(true);
                            mgpc.rise1.setVisible(true);
                            mgpc.rise2.setVisible(true);
                            mgpc.rise3.setVisible(true);
                            mgpa.slider2.setEnabled(true);
                            mgpa.slider2.setVisible(true);
                            mgpa.b2a.setVisible(true);
                            mgpa.b2b.setVisible(true);
                            mgpa.ps4.setVisible(true);
                            mgpa.rise1.setVisible(true);
                            mgpa.rise2.setVisible(true);
                            mgpa.rise3.setVisible(true);

                          }
                    // Reset start time to 0 seconds:
                    mgpc.watch1.setText("0.0");
                    mgpc.watch3.setText("0.0");
                    mgpc.watch4.setText("s");
                    mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                    mgpc.ssc.clockcanvas.reset();
                    // tgc1 and tgc2 get the current scales while they are still hidden, so the
                    // first plot chosen uses values from the latest ignition.
                    mgpa.tgc1.setScale(state.VScale, state.IScale, state.PScale,
                    state.VScale, state.IScale, state.PScale );
                    mgpa.tgc2.setScale(state.VScale, state.IScale, state.PScale,
                    state.VScale, state.IScale, state.PScale );

              }
            // Transient Response Animation reverses Transient Plots. IsTransient1 becomes true,
            // mgpc returns to the slot and mgpa is parked below.
            if (ie.getSelectedObjects()[0] == "  Transient Response Animation" ) {
                    state.OptionOne = false;
                    state.OptionTwo = false;
                    state.OptionThree = true;
                    state.OptionFour = false;
                    instructions.setVisible(false);
                    instrOutline.setVisible(false);
                    state.IsTransient1 = true;
                                  mgpc.c1.setEnabled(true);
                                  mgpc.c1.select(" Select a Plot");

                                  mgpa.setVisible(false);
                                  mgpc.setVisible(true);
                                  mgpc.ssc.setVisible(false);
                                  mgpc.ssc.setEnabled(false);
                                  mgpc.cb1.setEnabled(true);
                                  mgpc.cb2.setEnabled(true);
                                  // setBounds moves the panels as well as setVisible hiding them,
                                  // so the inactive panel is out of the slot even if something
                                  // makes it visible.
                                  mgpa.setBounds(11+xmove,236+ymove+10000,623,288);
                                  mgpc.setBounds(11+xmove,236+ymove,623,288);
                                        if (state.IsStepOn) {
                                              mgpc.slider2.setEnabled(false);
                                              mgpc.slider2.setVisible(false);
                                              mgpc.b2a.setVisible(false);
                                              mgpc.b2b.setVisible(false);
                                              mgpc.ps4.setVisible(false);
                                              mgpc.rise1.setVisible(false);
                                              mgpc.rise2.setVisible(false);
                                              mgpc.rise3.setVisible(false);
                                              mgpa.slider2.setEnabled(false);
                                              mgpa.slider2.setVisible(false);
                                              mgpa.b2a.setVisible(false);
                                              mgpa.b2b.setVisible(false);
                                              mgpa.ps4.setVisible(false);
                                              mgpa.rise1.setVisible(false);
                                              mgpa.rise2.setVisible(false);
                                              mgpa.rise3.setVisible(false);
                                          }
                                          else {
                                              mgpc.slider2.setEnabled(true);
                                              mgpc.slider2.setVisible(true);
                                              mgpc.b2a.setVisible(true);
                                              mgpc.b2b.setVisible(true);
                                              mgpc.ps4.setVisible(true);
                                              mgpc.rise1.setVisible(true);
                                              mgpc.rise2.setVisible(true);
                                              mgpc.rise3.setVisible(true);
                                              mgpa.slider2.setEnabled(true);
                                              mgpa.slider2.setVisible(true);
                                              mgpa.b2a.setVisible(true);
                                              mgpa.b2b.setVisible(true);
                                              mgpa.ps4.setVisible(true);
                                              mgpa.rise1.setVisible(true);
                                              mgpa.rise2.setVisible(true);
                                              mgpa.rise3.setVisible(true);

                                          }
                                  // tgc3 stays hidden and the animation controls disabled until a
                                  // transient plot is chosen in mgpc.c1.
                                  mgpc.tgc3.setVisible(false);
                                  mgpc.watch1.setText("0.0");
                                  mgpc.watch3.setText("0.0");
                                  mgpc.watch4.setText("s");
                                  mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                                  mgpc.ssc.clockcanvas.reset();
                                  mgpc.tgc3.setScale(state.VScale, state.IScale,
                                  state.PScale, state.VScale, state.IScale,
                                  state.PScale ,state.VScaleFlag,
                                  state.IScaleFlag, state.PScaleFlag );

              }

            }// cp.c1 itemStateChanged (Options)

      else if ( evt.getSource() == cp.c2 ) {  // cp is the Review panel
            if( ie.getSelectedObjects()[0] == " Data" ) {

            }// Data

            if (ie.getSelectedObjects()[0] == "Plots (time-s.s.)" ) {

            loadpanel.setVisible(false);
            linepanel.setVisible(false);
            generatorpanel.setVisible(false);
            mgpa.setVisible(false);
            mgpc.setVisible(false);
            }
            // Transient 2 from the Review list matches the Options Transient Plots branch, except
            // that it leaves the Option flags and the rise time controls unchanged.
            if (ie.getSelectedObjects()[0] == " Transient 2" ) {
                mgpa.c1.select(" Select a Plot");
                state.IsTransient1 = false;
                mgpa.setVisible(true);
                mgpa.tgc1.setVisible(false);
                mgpa.tgc2.setVisible(false);
                mgpc.setVisible(false);
                mgpa.setBounds(11+xmove,236+ymove,623,288);
                mgpc.setBounds(11+xmove,236+ymove+10000,623,288);
                // Reset start time to 0 seconds:
                mgpc.watch1.setText("0.0");
                mgpc.watch3.setText("0.0");
                mgpc.watch4.setText("s");
                mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                mgpc.ssc.clockcanvas.reset();
                mgpa.tgc1.setScale(state.VScale, state.IScale, state.PScale,
                state.VScale, state.IScale, state.PScale );
                mgpa.tgc2.setScale(state.VScale, state.IScale, state.PScale,
                state.VScale, state.IScale, state.PScale );
            }

            // Transient 1 from the Review list matches the animation option, and it also
            // re-enables mgpc.slider2 without checking step mode.
            if (ie.getSelectedObjects()[0] == " Transient 1" ) {
                state.IsTransient1 = true;
                mgpc.c1.setEnabled(true);
                mgpc.c1.select(" Select a Plot");

                mgpa.setVisible(false);
                mgpc.setVisible(true);
                mgpa.setBounds(11+xmove,236+ymove+10000,623,288);
                mgpc.setBounds(11+xmove,236+ymove,623,288);
                mgpc.ssc.setVisible(false);
                mgpc.ssc.setEnabled(false);
                mgpc.cb1.setEnabled(true);
                mgpc.cb2.setEnabled(true);
                mgpc.slider2.setEnabled(true);
                mgpc.tgc3.setVisible(false);
                // Reset start time to 0 seconds:
                mgpc.watch1.setText("0.0");
                mgpc.watch3.setText("0.0");
                mgpc.watch4.setText("s");
                mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                mgpc.ssc.clockcanvas.reset();
                mgpc.tgc3.setScale(state.VScale, state.IScale, state.PScale,
                state.VScale, state.IScale, state.PScale ,
                state.VScaleFlag, state.IScaleFlag, state.PScaleFlag );

            }
          } // Review
      else if ( evt.getSource() == mgpa.c1) {  // choice for time graphs
          // Each plot choice copies state.RiseTime into mgpa, plots, shows both canvases and
          // records Flag, here 2 for current. Later handlers use Flag to replot the same quantity.
          if( ie.getSelectedObjects()[0] == " Current I(t)" ) {

              mgpa.setRiseTime(state.RiseTime);
              mgpa.plotTimeCurrent(state);

mgpa.tgc1.setVisible(true);
mgpa.tgc2.setVisible(true);
mgpa.Flag = 2;
mgpa.tgc1.setFlag(mgpa.Flag);
mgpa.tgc2.setFlag(mgpa.Flag);
// SwitchIsOpen is set false before ignition here, the opposite of the value used for the transient
// plot choice.
state.SwitchIsOpen = false;
state.ignition();
ccan.repaint();
            }// graph Current I(t)

          else if( ie.getSelectedObjects()[0] == " Power P(t)" ) {

              mgpa.setRiseTime(state.RiseTime);
              mgpa.plotTimePower(state);

              mgpa.tgc1.setVisible(true);
              mgpa.tgc2.setVisible(true);
              // Flag 3 selects power. It is passed to both canvases so they draw the matching
              // quantity.
              mgpa.Flag = 3;
              mgpa.tgc1.setFlag(mgpa.Flag);
              mgpa.tgc2.setFlag(mgpa.Flag);
              state.SwitchIsOpen = false;
              state.ignition();
              ccan.repaint();
            }// graph Power P(t)
            else if( ie.getSelectedObjects()[0] == " Voltage V(t)" ) {

              mgpa.setRiseTime(state.RiseTime);
              mgpa.plotTimeVoltage(state);

mgpa.tgc1.setVisible(true);
mgpa.tgc2.setVisible(true);
                // Flag 1 selects voltage.
                mgpa.Flag = 1;
                mgpa.tgc1.setFlag(mgpa.Flag);
                mgpa.tgc2.setFlag(mgpa.Flag);
                state.SwitchIsOpen = false;
                state.ignition();
                ccan.repaint();
                // Only the voltage choice passes state.Delay and state.Delay2 to tgc1, after
                // ignition has updated them.
                mgpa.tgc1.setFiftyDelay(state.Delay,state.Delay2);
            }// graph Voltage V(t)

            else if (ie.getSelectedObjects()[0] == " Select a Plot") {
                // Re-selecting the placeholder does not fire a new ItemEvent, because
                // Choice.select raises no event, so this call cannot loop.
                mgpa.c1.select(" Select a Plot");
                // Graphs stay hidden until one of them is selected.
                mgpa.setVisible(true);
                mgpa.tgc1.setVisible(false);
                mgpa.tgc2.setVisible(false);
                mgpc.setVisible(false);
                // Reset start time to 0 seconds:
                mgpc.watch1.setText("0.0");
                mgpc.watch3.setText("0.0");
                mgpc.watch4.setText("s");
                mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                mgpc.ssc.clockcanvas.reset();
                mgpa.tgc1.setScale(state.VScale, state.IScale, state.PScale,
                state.VScale, state.IScale, state.PScale );
                mgpa.tgc2.setScale(state.VScale, state.IScale, state.PScale,
                state.VScale, state.IScale, state.PScale );
            }
        }

      else if ( evt.getSource() == mgpc.c1 ) {  // choice for transient plots
          // Any change on the transient plot choice first shows tgc3 and sets SwitchIsOpen true
          // before recomputing. The placeholder branch below hides tgc3 again.
          mgpc.tgc3.setVisible(true);
          state.SwitchIsOpen = true;
          state.ignition();
          ccan.repaint();
          // Each transient plot shows and enables the animation controls, resets the timer to 0
          // and disables button2, so button1 is the way to begin. The tgc3 flag of 1, 2 or 3
          // matches voltage, current or power.
          if( ie.getSelectedObjects()[0] == " Transient Voltage" ) {
              mgpc.ssc.setVisible(true);
              mgpc.setRiseTime(state.RiseTime);
              mgpc.ssc.setEnabled(true);
                mgpc.plotTransientVoltage(state);
                mgpc.watch1.setText("0.0");
                mgpc.watch3.setText("0.0");
                mgpc.watch4.setText("s");
                mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                mgpc.ssc.clockcanvas.reset();
                mgpc.ssc.button2.setEnabled(false);
                mgpc.tgc3.setFlag(1);
            }// graph Transient Voltage
            else if( ie.getSelectedObjects()[0] == " Transient Current" ) {
              mgpc.ssc.setVisible(true);
              mgpc.setRiseTime(state.RiseTime);
              mgpc.ssc.setEnabled(true);
                mgpc.plotTransientCurrent(state);
                mgpc.watch1.setText("0.0");
                mgpc.watch3.setText("0.0");
                mgpc.watch4.setText("s");
                mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                mgpc.ssc.clockcanvas.reset();
                mgpc.ssc.button2.setEnabled(false);
                mgpc.tgc3.setFlag(2);
            }// graph Transient Current

            else if( ie.getSelectedObjects()[0] == " Transient Power" ) {
                mgpc.ssc.setVisible(true);
                mgpc.setRiseTime(state.RiseTime);
                mgpc.ssc.setEnabled(true);
                mgpc.plotTransientPower(state);
                mgpc.watch1.setText("0.0");
                mgpc.watch3.setText("0.0");
                mgpc.watch4.setText("s");
                mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                mgpc.ssc.clockcanvas.reset();
                mgpc.ssc.button2.setEnabled(false);
                mgpc.tgc3.setFlag(3);
            }// graph Transient Power

              else if( ie.getSelectedObjects()[0] == " Select a Plot" ) {
                // The placeholder returns mgpc to its idle layout, matching the constructor's
                // starting state.
                mgpc.c1.setEnabled(true);
                mgpc.c1.select(" Select a Plot");

                mgpa.setVisible(false);
                mgpc.setVisible(true);
                mgpc.ssc.setVisible(false);
                mgpc.ssc.setEnabled(false);
                mgpc.cb1.setEnabled(true);
                mgpc.cb2.setEnabled(true);
                mgpc.slider2.setEnabled(true);
                mgpc.tgc3.setVisible(false);
                mgpc.watch1.setText("0.0");
                mgpc.watch3.setText("0.0");
                mgpc.watch4.setText("s");
                mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                mgpc.ssc.clockcanvas.reset();
                mgpc.tgc3.setScale(state.VScale, state.IScale,
                state.PScale, state.VScale, state.IScale,
                state.PScale ,state.VScaleFlag, state.IScaleFlag,
                state.PScaleFlag );

            }// Select a Plot

      }
      else if (evt.getSource() == mgpc.cb1) {
          //Turn Step Pulse ON and Square Wave OFF

          state.IsStepOn = true;
          // In step mode state is recomputed as soon as IsStepOn changes. The flag is then copied
          // to ccan and both graph panels, and both panels' boxes are set to show step on and
          // pulse off.
          state.ignition();

          ccan.setStep(true);
          mgpc.IsStepOn = true;
          mgpa.IsStepOn = true;
          mgpa.cb1.setState(true);
          mgpc.cb1.setState(true);
          mgpa.cb2.setState(false);

          mgpc.cb2.setState(false);
          // tgc3 has a separate pulse switch, which is turned off alongside setStep(true). The cb2
          // branch turns it back on.
          mgpc.tgc3.setPulse(false);
          mgpc.tgc3.setStep(true);
          mgpa.tgc1.setStep(true);
          mgpa.tgc2.setStep(true);
          mgpc.tgc3.setScale(state.VScale, state.IScale, state.PScale,
          state.VScale, state.IScale, state.PScale ,
          state.VScaleFlag, state.IScaleFlag, state.PScaleFlag );
          // Hide the rise time controls:
          mgpc.slider2.setVisible(false);
          mgpa.slider2.setVisible(false);
          mgpc.b2a.setVisible(false);
          mgpc.b2b.setVisible(false);
          mgpa.b2a.setVisible(false);
          mgpa.b2b.setVisible(false);
          mgpc.ps4.setVisible(false);
          mgpc.rise1.setVisible(false);
          mgpc.rise2.setVisible(false);
          mgpa.rise1.setVisible(false);
          mgpa.rise2.setVisible(false);
          mgpc.rise3.setVisible(false);
          mgpc.rise5.setVisible(false);
          mgpa.rise3.setVisible(false);
          mgpa.rise5.setVisible(false);
          ccan.repaint();
          mgpc.repaint();
          mgpa.repaint();

          mgpc.tgc3.repaint();
          mgpa.tgc1.repaint();
          mgpa.tgc2.repaint();
          // A mode change ends with the idle layout reset, so the user picks the plot again in the
          // active view.
          if (state.IsTransient1) {
                      mgpc.c1.setEnabled(true);
                      mgpc.c1.select(" Select a Plot");
                      mgpa.setVisible(false);
                      mgpc.setVisible(true);
                      mgpc.ssc.setVisible(false);
                      mgpc.ssc.setEnabled(false);
                      mgpc.cb1.setEnabled(true);
                      mgpc.cb2.setEnabled(true);
                      mgpc.slider2.setEnabled(true);
                      mgpc.tgc3.setVisible(false);
                      mgpc.watch1.setText("0.0");
                      mgpc.watch3.setText("0.0");
                      mgpc.watch4.setText("s");
                      mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                      mgpc.ssc.clockcanvas.reset();
                      mgpc.tgc3.setScale(state.VScale, state.IScale,
                      state.PScale, state.VScale, state.IScale,
                      state.PScale ,state.VScaleFlag, state.IScaleFlag,
                      state.PScaleFlag );
            }
            else {
                      mgpa.setVisible(true);
                      mgpa.tgc1.setVisible(false);
                      mgpa.tgc2.setVisible(false);
                      mgpc.setVisible(false);
                      // Reset start time to 0 seconds:
                      mgpc.watch1.setText("0.0");
                      mgpc.watch3.setText("0.0");
                      mgpc.watch4.setText("s");
                      mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                      mgpc.ssc.clockcanvas.reset();
                      mgpa.tgc1.setScale(state.VScale, state.IScale,
                      state.PScale, state.VScale, state.IScale,
                      state.PScale );
                      mgpa.tgc2.setScale(state.VScale, state.IScale,
                      state.PScale, state.VScale, state.IScale,
                      state.PScale );

          }
          // The output canvas is repainted last, after the idle reset, with values from the
          // ignition above.
          outputpanel.canvas1.repaint();
      } // cb1
      else if (evt.getSource() == mgpc.cb2) {
               //Turn Square Wave ON and Step Pulse OFF
              mgpc.slider2.setVisible(true);
              // Pulse mode from mgpc shows every rise time control that step mode hid, on both
              // panels.
              mgpa.slider2.setVisible(true);
              mgpa.b2a.setVisible(true);
              mgpa.b2b.setVisible(true);
              mgpc.b2a.setVisible(true);
              mgpc.b2b.setVisible(true);
              mgpc.rise1.setVisible(true);
              mgpc.rise2.setVisible(true);
              mgpa.rise1.setVisible(true);
              mgpa.rise2.setVisible(true);
              mgpc.rise3.setVisible(true);
              mgpc.rise5.setVisible(true);
              mgpa.rise3.setVisible(true);
              mgpa.rise5.setVisible(true);
              // The canvas flag is changed before state.IsStepOn, but ignition runs after both,
              // and again after the canvases take their new setting and scales.
              ccan.setStep(false);

              state.IsStepOn = false;

               state.ignition();
               mgpc.tgc3.setPulse(true);
               mgpc.IsStepOn = false;
               mgpa.IsStepOn = false;
               mgpa.cb1.setState(false);
               mgpc.cb1.setState(false);
               mgpa.cb2.setState(true);
               mgpc.cb2.setState(true);
               mgpc.tgc3.setStep(false);
               mgpa.tgc1.setStep(false);
               mgpa.tgc2.setStep(false);
               mgpc.tgc3.setScale(state.VScale, state.IScale,
               state.PScale, state.VScale, state.IScale,
               state.PScale ,state.VScaleFlag, state.IScaleFlag,
               state.PScaleFlag );
               state.ignition();
               ccan.repaint();
               mgpa.repaint();
               mgpc.repaint();
               mgpc.tgc3.repaint();
               mgpa.tgc1.repaint();
               mgpa.tgc2.repaint();
               // The layout then resets to idle for the current view, as in step mode.
               if (state.IsTransient1) {
                         mgpc.c1.setEnabled(true);
                         mgpc.c1.select(" Select a Plot");
                         mgpa.setVisible(false);
                         mgpc.setVisible(true);
                         mgpc.ssc.setVisible(false);
                         mgpc.ssc.setEnabled(false);
                         mgpc.cb1.setEnabled(true);
                         mgpc.cb2.setEnabled(true);
                         mgpc.slider2.setEnabled(true);
                         mgpc.tgc3.setVisible(false);
                         // Reset start time to 0 seconds:
                         mgpc.watch1.setText("0.0");
                         mgpc.watch3.setText("0.0");
                         mgpc.watch4.setText("s");
                         mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                         mgpc.ssc.clockcanvas.reset();
                         mgpc.tgc3.setScale(state.VScale, state.IScale,
                         state.PScale, state.VScale, state.IScale,
                         state.PScale ,state.VScaleFlag, state.IScaleFlag,
                         state.PScaleFlag );

               }
               else {
                         mgpa.setVisible(true);
                         mgpa.tgc1.setVisible(false);
                         mgpa.tgc2.setVisible(false);
                         mgpc.setVisible(false);
                         // Reset start time to 0 seconds:
                         mgpc.watch1.setText("0.0");
                         mgpc.watch3.setText("0.0");
                         mgpc.watch4.setText("s");
                         mgpc.ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
                         mgpc.ssc.clockcanvas.reset();
                         mgpa.tgc1.setScale(state.VScale, state.IScale,
                         state.PScale, state.VScale, state.IScale,
                         state.PScale );
                         mgpa.tgc2.setScale(state.VScale, state.IScale,
                         state.PScale, state.VScale, state.IScale,
                         state.PScale );

             }

             outputpanel.canvas1.repaint();

      }//mgpc.cb2

      else if  (evt.getSource() == mgpa.cb1) {
                  //Turn Step Pulse ON and Square Wave OFF
                  state.IsStepOn = true;
                  // Step mode from mgpa sets the same flags and boxes as the mgpc version. Instead
                  // of resetting to the idle layout, it refreshes tgc1's delays and replots mgpa's
                  // current curve in place.
                  state.ignition();
                  ccan.setStep(true);
                 mgpc.IsStepOn = true;
                 mgpa.IsStepOn = true;
                 mgpa.cb1.setState(true);
                 mgpc.cb1.setState(true);
                 mgpa.cb2.setState(false);
                 mgpc.cb2.setState(false);
                 mgpc.tgc3.setStep(true);
                 mgpa.tgc1.setStep(true);
                 mgpa.tgc2.setStep(true);
                 // Hide the rise time controls:
                 mgpc.slider2.setVisible(false);
                 mgpc.b2a.setVisible(false);
                 mgpc.b2b.setVisible(false);
                 mgpa.slider2.setVisible(false);
                 mgpa.b2a.setVisible(false);
                 mgpa.b2b.setVisible(false);
                 mgpc.tgc3.setPulse(false);
                 mgpc.ps3.setVisible(false);
                 mgpc.ps4.setVisible(false);
                 mgpc.rise1.setVisible(false);
                 mgpc.rise2.setVisible(false);
                 mgpa.rise1.setVisible(false);
                 mgpa.rise2.setVisible(false);
                 mgpc.rise3.setVisible(false);
                 mgpc.rise5.setVisible(false);
                 mgpa.rise3.setVisible(false);
                 mgpa.rise5.setVisible(false);
                 // The delays are passed after ignition, so they reflect step mode.
                 mgpa.tgc1.setFiftyDelay(state.Delay,state.Delay2);

                 if (mgpa.Flag == 1) {
                      // Voltage button:
                      mgpa.plotTimeVoltage(state);
                      }
                  else if (mgpa.Flag == 2) {
                      // Current button:
                      mgpa.plotTimeCurrent(state);
                      }
                  else if (mgpa.Flag == 3) {
                      // Power button:
                      mgpa.plotTimePower(state);
                  }
                 ccan.repaint();
                 mgpc.repaint();
                 mgpa.repaint();
                 mgpc.tgc3.repaint();
                 mgpa.tgc1.repaint();
                 mgpa.tgc2.repaint();
                 outputpanel.canvas1.repaint();

      }//mgpa.cb1
      else if (evt.getSource() == mgpa.cb2) {
                 //Turn Square Wave ON and Step Pulse OFF
                 mgpa.slider2.setVisible(true);
                 mgpa.b2a.setVisible(true);
                 mgpa.b2b.setVisible(true);
                 mgpc.slider2.setVisible(true);
                 mgpc.b2a.setVisible(true);
                 mgpc.b2b.setVisible(true);
                 mgpc.ps4.setVisible(true);
                 mgpc.rise1.setVisible(true);
                 mgpc.rise2.setVisible(true);
                 mgpa.rise1.setVisible(true);
                 mgpa.rise2.setVisible(true);
                 mgpc.rise3.setVisible(true);
                 mgpc.rise5.setVisible(true);
                 mgpa.rise3.setVisible(true);
                 mgpa.rise5.setVisible(true);

                 // Pulse mode from mgpa also copies state.RiseTime into mgpa before replotting, so
                 // the curve uses the rise time that state holds.
                 ccan.setStep(false);

                      state.IsStepOn = false;
                      state.ignition();
                      mgpc.IsStepOn = false;
                      mgpa.IsStepOn = false;
                      mgpc.tgc3.setPulse(true);
                      mgpa.cb1.setState(false);
                      mgpc.cb1.setState(false);
                      mgpa.cb2.setState(true);
                      mgpc.cb2.setState(true);
                      mgpc.tgc3.setStep(false);
                      mgpa.tgc1.setStep(false);
                      mgpa.tgc2.setStep(false);

                      // setFiftyDelay and setRiseTime both run after ignition, so they read values
                      // recomputed for pulse mode.
                      mgpa.tgc1.setFiftyDelay(state.Delay,state.Delay2);
                      mgpa.setRiseTime(state.RiseTime);
                     if (mgpa.Flag == 1) {
                           // Voltage button:
                           mgpa.plotTimeVoltage(state);
                           }
                       else if (mgpa.Flag == 2) {
                           // Current button:
                           mgpa.plotTimeCurrent(state);
                           }
                       else if (mgpa.Flag == 3) {
                           // Power button:
                           mgpa.plotTimePower(state);
                       }

                      ccan.repaint();
                      mgpa.repaint();
                      mgpc.repaint();

                      mgpc.tgc3.repaint();
                      mgpa.tgc1.repaint();
                      mgpa.tgc2.repaint();

                      outputpanel.canvas1.repaint();

      }
} //  itemStateChanged

    //--------------------------------------------------------------
    public void mouseClicked(MouseEvent evt) {
        // Only clicks act on the animation buttons. Press, release, enter and exit do nothing.
        mouseHandler(evt);
    }

    public void mouseEntered(MouseEvent evt) {}
    public void mouseExited(MouseEvent evt) {}
    public void mousePressed(MouseEvent evt) {}
    public void mouseReleased(MouseEvent evt) {}

    /**
     * Declared synchronized, so it holds this frame's monitor while it runs. Three independent
     * tests match button1, button2 and button3.
     */
    public synchronized void mouseHandler(MouseEvent evt) {

        if (evt.getSource() == mgpc.ssc.button1) {
            // button1 recomputes with SwitchIsOpen false, locks both choices and the three input
            // panels, and leaves only button2 enabled. Parameters therefore cannot change while
            // IsStart is true.
            state.SwitchIsOpen = false;
            state.ignition();
            ccan.repaint();
            cp.c1.setEnabled(false);
            cp.c2.setEnabled(false);
            mgpc.ssc.IsStart = true;
            mgpc.ssc.IsStop = false;
            mgpc.ssc.IsReset = false;
            // After the start, button2 is the only one of the three that stays enabled.
            mgpc.ssc.button1.setEnabled(false);
            mgpc.ssc.button2.setEnabled(true);
            mgpc.ssc.button3.setEnabled(false);
            // Lock the input panels while the animation runs.
            linepanel.setEnabled(false);
            loadpanel.setEnabled(false);
            generatorpanel.setEnabled(false);
            mgpc.ssc.repaint();
        }

        if (evt.getSource() == mgpc.ssc.button2) {
            // button2 re-enables the choices, the input panels and mgpc.c1, and makes button1 and
            // button3 available. state.reset() is not called, so the stopped values stay as they
            // were.
            mgpc.c1.setEnabled(true);
            state.SwitchIsOpen = false;
            state.ignition();
            ccan.repaint();
            cp.c1.setEnabled(true);
            cp.c2.setEnabled(true);
            mgpc.ssc.IsStart = false;
            mgpc.ssc.IsStop = true;
            mgpc.ssc.IsReset = false;
            mgpc.ssc.button1.setEnabled(true);
            mgpc.ssc.button2.setEnabled(false);
            mgpc.ssc.button3.setEnabled(true);
            linepanel.setEnabled(true);
            loadpanel.setEnabled(true);
            generatorpanel.setEnabled(true);
            mgpc.ssc.repaint();
        }

        if (evt.getSource() == mgpc.ssc.button3) {
            mgpc.c1.setEnabled(true);
            // button3 sets SwitchIsOpen true and calls state.reset() before ignition, so the
            // recomputation starts from reset values. The tgc3 position and mgpa's curve are then
            // refreshed.
            state.SwitchIsOpen = true;
            state.reset();
            state.ignition();
            ccan.repaint();
            cp.c1.setEnabled(true);
            cp.c2.setEnabled(true);

            // state.reset() may have changed xpos, so tgc3 is given the value read back from state
            // after the reset.
            mgpc.tgc3.setXpos(state.xpos);
            mgpc.tgc3.setDynamics(false);

            if (mgpa.Flag == 1) {
                // Voltage choice:
                mgpa.plotTimeVoltage(state);
                }
            else if (mgpa.Flag == 2) {
                // Current choice:
                mgpa.plotTimeCurrent(state);
                }
            else if (mgpa.Flag == 3) {
                // Power choice:
                mgpa.plotTimePower(state);
            }
            mgpa.tgc1.repaint();
            mgpa.tgc2.repaint();
            mgpc.tgc3.repaint();
            // Only button1 is left enabled, so after a reset the next step can only be a start.
            mgpc.ssc.button1.setEnabled(true);
            mgpc.ssc.button2.setEnabled(false);
            mgpc.ssc.button3.setEnabled(false);
            linepanel.setEnabled(true);
            loadpanel.setEnabled(true);
            generatorpanel.setEnabled(true);
            mgpc.ssc.IsStart = false;
            mgpc.ssc.IsStop = false;
            mgpc.ssc.IsReset = true;
            mgpc.ssc.repaint();

        }

  } // mouseHandler

    //------------------------------------------------------------------

    private void send_shock_wave() {

        // Shared by the position, line and generator handlers. State is recomputed first, then the
        // circuit and output canvases that read from it are repainted. The graph canvases are not
        // touched here, so callers update them themselves.
        state.ignition();
        ccan.repaint();
        outputpanel.canvas1.repaint();
    }
}
