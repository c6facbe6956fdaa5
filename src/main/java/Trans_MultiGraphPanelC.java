/*
 * Builds a fixed-pixel AWT panel that animates a transient voltage, current or power plot from a
 * Trans_State handed in through one of the three plotTransient methods. A plot method stores the
 * state, resets it and the clock, sets DynamicRunType, scans the chosen quantity once, and gives
 * the graph its unit-scaled title and symmetric y range. The clock's start button sets
 * IsTronRunning and starts a background thread on first use. Every SleepTime ms that thread
 * redraws through plotDynamicRun and advances both clock and state. The clock buttons, plot
 * methods and animation frames all lock the panel, so none of them runs inside another.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * One object is the listener for all of its own controls and the Runnable for its animation
 * thread.
 */
public class Trans_MultiGraphPanelC extends Panel implements MouseListener, ItemListener,
AdjustmentListener, Runnable, ActionListener
{
	private final static Color tinta = new Color(236,236,236);
	private final static Color tinta2 = new Color(236,236,236);
	private final static Color bgcolor = new Color(255,255,255);
  private final static Font titlefont = TheFonts.bold16;
  private final static Font watchfont = TheFonts.bold14;
  private final static Font labfont = TheFonts.sanSerif11;
  private final static Font labfont2 = TheFonts.bold11;
  private final static Font labfont3 = TheFonts.sanSerif16;
  private final Font labelfont = TheFonts.sanSerif12;
	
  public Label titlelabel, selectlabel, titulolabel;
  public Label fast, slow;
  public Label watch1, watch2, watch3, watch4;
  public Label rise1, rise2, rise3, rise4, rise5;
  private String titulo;

  public Choice c1;

	/**
	 * Animation thread, null until the first start press creates it.
	 */
	private Thread tron;
	/**
	 * Written by the click handlers on the event thread and read by the animation loop, hence
	 * volatile.
	 */
	private volatile boolean IsTronRunning;
	/**
	 * True selects the step waveform; when false, the rise-time handlers update RiseTime and the
	 * graphs are told setPulse(true).
	 */
	public boolean IsStepOn;
  /**
   * Elapsed time in seconds for the second watch, recomputed on every animated frame.
   */
  private double temp;

  /**
   * Delay between animation passes in ms, written by the slider1 handler without the lock and read
   * by the loop on every pass.
   */
  private volatile int SleepTime=100;
  /**
   * Starting position of slider2, which matches the initial "0.5 fs" rise label.
   */
  private int RampIndex=0;

  /**
   * Upper bound of slider1; the delay is derived as ScrollMax minus the slider value.
   */
  private int ScrollMax=1000;
	private int ScrollMax2 = 4057;
  /**
   * Rise time in seconds as set by the slider2 mapping, for example 0.5e-15 at slider position 0.
   */
  public double RiseTime=0.5;

  public Scrollbar slider1;
  public Scrollbar slider2;
  public Trans_State t_state;
	public TransGraphCanvas tgc1;
  public TransGraphCanvas2 tgc3;
	public Panel ps3, ps4;
  public Button b2a, b2b;

  StartStopClock ssc;

  /**
   * Selects the branch in plotDynamicRun: 1 voltage, 2 current, 3 power, 5 ScanRandom test; set by
   * the plot methods.
   */
  private int DynamicRunType=1;
  private CheckboxGroup cbxgroup;
  private Checkbox cbx1, cbx2;
  public CheckboxGroup cbgroup;
  public Checkbox cb1, cb2;

	/**
	 * Creates every control with absolute bounds and wires the listeners; t_state stays null until
	 * a plot method assigns it.
	 */
	public Trans_MultiGraphPanelC(String titulo)
  {
    this.titulo=titulo;
    // With no layout manager, every component is placed by its own setBounds call in pixels.
    setLayout(null);
		setBackground(bgcolor);
    setFont(TheFonts.sanSerif14);

    c1 = new Choice();
    c1.addItem(" Select a Plot");
    c1.addItem(" Transient Voltage");
    c1.addItem(" Transient Current");
    c1.addItem(" Transient Power");
		c1.setBackground(Color.white);
    c1.setFont(TheFonts.sanSerif11);

    titlelabel = new Label(titulo, Label.CENTER);
		titlelabel.setFont(titlefont);
		titulolabel = new Label("Transient Response", Label.LEFT);
		titulolabel.setFont(titlefont);
		selectlabel = new Label("Click to select a plot", Label.RIGHT);
		selectlabel.setFont(labfont);
		selectlabel.setBackground(bgcolor);
		selectlabel.setForeground(Color.blue);

		fast = new Label("FAST >>", Label.RIGHT);
		slow = new Label("<< SLOW", Label.LEFT);
		fast.setFont(labfont2);
		slow.setFont(labfont2);

    // watch1 shows elapsed time as a multiple of T (the watch2 label); watch3 and watch4 show the
    // same time in seconds with a unit prefix.
    watch1=new Label("0.00",Label.LEFT);
		watch2=new Label("T",Label.LEFT);
    watch1.setFont(watchfont);
		watch2.setFont(watchfont);
		watch3=new Label("0.00",Label.LEFT);
		watch4=new Label("s",Label.LEFT);
    watch3.setFont(watchfont);
		watch4.setFont(watchfont);
    watch1.setForeground(Color.red);
		watch2.setForeground(Color.red);
		watch3.setForeground(Color.blue);
		watch4.setForeground(Color.blue);

    // rise1 and rise2 hold the rise-time number and unit and start at "0.5 fs", matching slider2
    // at 0.
    rise1=new Label("0.5",Label.RIGHT);
    rise2=new Label("fs",Label.LEFT);
		rise3=new Label("Pulse Width",Label.RIGHT);
		rise4=new Label("r", Label.CENTER);
		rise5=new Label(" = ", Label.CENTER);
    rise1.setFont(labfont3);
    rise2.setFont(labfont3);
		rise3.setFont(labfont3);
		rise4.setFont(labfont2);
		rise4.setFont(labfont3);
    rise1.setForeground(Color.blue);
    rise2.setForeground(Color.blue);
		rise3.setForeground(Color.blue);
		rise4.setForeground(Color.blue);
		rise5.setForeground(Color.blue);

		tgc3 = new TransGraphCanvas2();
    ssc=new StartStopClock();
		
    // Graph Options
    cbxgroup=new CheckboxGroup();
    cbx1 = new Checkbox("Trace On", cbxgroup, false);
		cbx2 = new Checkbox("Trace Off", cbxgroup, true);
		cbx1.setBackground(tinta.darker());
		cbx2.setBackground(tinta.darker());

    cbgroup=new CheckboxGroup();
    cb1 = new Checkbox("Step", cbgroup, true);
		cb2 = new Checkbox("Pulse", cbgroup, false);
    cb1.setForeground(Color.red);
    cb2.setForeground(Color.blue);

		// Step buttons for the rise time slider
		b2a=new Button("<");
		b2a.setBackground(bgcolor);
		b2b=new Button(">");
		b2b.setBackground(bgcolor);
    b2a.setFont(labelfont);
		b2b.setFont(labelfont);
		add(b2a);
		add(b2b);

    // Standard slider
    slider1=new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax);
    slider1.setBackground(Color.white);
    // 1000 minus 100 gives position 900, so the delay derived from the slider starts equal to the
    // initial SleepTime of 100 ms.
    slider1.setValue(ScrollMax-SleepTime);
    add(slider1);
    slider1.setBounds(265,222,345,15);

    // Rise Time Slider
		slider2=new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax2);
		slider2.setBackground(Color.white);
		slider2.setValue(RampIndex);
		add(slider2);
		slider2.setBounds(265,33,345,15);
		// The rise-time slider, its arrow buttons and its labels all start hidden.
		slider2.setVisible(false);

		// The arrows sit on the two ends of slider2's track: 265 to 279 and 596 to 610, where 610
		// equals 265 plus 345.
		b2a.setBounds(265, 33, 14, 15);
		b2b.setBounds(596, 33, 14, 15);
		b2a.setVisible(false);
		b2b.setVisible(false);

		//////////////////////////////////////
    Panel ps2=new Panel();//slider panel
    ps2.setBackground(Color.black);
    add(ps2);
    ps2.setBounds(264,221,347,17);
		ps3 = new Panel();//Menu panel
		ps4 = new Panel();//Rise Time panel
		ps4.setBackground(Color.black);
		add(ps4);
		ps4.setBounds(264,32,347,17);
		ps3.setVisible(false);
		ps4.setVisible(false);
    ps2.setVisible(true);
		rise1.setVisible(false);
		rise2.setVisible(false);
		rise3.setVisible(false);
		rise5.setVisible(false);
    /////////////////////////////////////////////
    add(titulolabel);
		add(fast);
		add(slow);
		add(watch1);
    add(watch2);
    add(watch3);
		add(watch4);
		add(rise1);
    add(rise2);
    add(rise3);
    add(c1);
    add(tgc3);
		
    add(ssc);
    add(cb1);
		add(cb2);
    ////////////////////////////////////////////
		slow.setBounds(265,242,80,12);
		fast.setBounds(530,242,80,12);

    watch1.setBounds(340,258,50,18);
    watch2.setBounds(391,258,15,18);
		watch3.setBounds(460,258,60,18);
    watch4.setBounds(521,258,20,18);

    rise1.setBounds(470,10,50,20);
		rise2.setBounds(530,10,30,20);
		rise3.setBounds(320,10,110,20);
		rise4.setBounds(440,15,10,15);
		rise5.setBounds(460,10,10,15);

		//Panel boxes for the time watches
    Panel pwatch1 = new Panel();
		pwatch1.setBackground(Color.white);
    add(pwatch1);
		pwatch1.setBounds(329,259,87,20);
		Panel pwatch2 = new Panel();
		pwatch2.setBackground(Color.black);
    pwatch2.setBounds(328,258,89,22);
		Panel pwatch3 = new Panel();
		pwatch3.setBackground(Color.white);
    add(pwatch3);
		pwatch3.setBounds(449,259,103,20);
		Panel pwatch4 = new Panel();
		pwatch4.setBackground(Color.black);
    add(pwatch4);
		//Second watches
    Panel pwatch1b = new Panel();
		pwatch1b.setBackground(Color.white);
    add(pwatch1b);
		pwatch1b.setBounds(327,257,91,24);
		Panel pwatch2b = new Panel();
		pwatch2b.setBackground(Color.black);
    add(pwatch2b);
    pwatch2b.setBounds(326,256,93,26);
		Panel pwatch3b = new Panel();
		pwatch3b.setBackground(Color.white);
    add(pwatch3b);
		pwatch3b.setBounds(447,257,107,24);
		Panel pwatch4b = new Panel();
		pwatch4b.setBackground(Color.black);
    add(pwatch4b);
		pwatch4b.setBounds(446,256,109,26);
		//Panel boxes for the time watches
    ////////////////////////////////////////////
		titulolabel.setBounds(10,5,165,25);
		c1.setBounds(15,30,150,25);
		selectlabel.setBounds(170,35,100,25);
		tgc3.setBounds(6,61,605,153);
		ssc.setBounds(6,221,250,58);
		cbx1.setBounds(216,226,78,24);
		cbx2.setBounds(216,250,78,24);
		cb1.setBounds(185,7,70,20);
		cb2.setBounds(185,33,70,20);

    // pgraph1 shares the graph canvas bounds, and pgraph2 is one pixel larger all round, which
    // gives the plot a black border.
    Panel pgraph1=new Panel();
		pgraph1.setBackground(tinta2);
    add(pgraph1);
    pgraph1.setBounds(6,61,605,153);
    Panel pgraph2=new Panel();
    pgraph2.setBackground(Color.black);
    add(pgraph2);
    pgraph2.setBounds(5,60,607,155);
		Panel pgraph3=new Panel();
		pgraph3.setBackground(Color.black);
		pgraph3.setBounds(5,220,252,60);
		Panel pgraph4=new Panel();
		pgraph4.setBackground(Color.black);
		pgraph4.setBounds(215,225,80,50);
		
		// The panel starts paused in step mode.
		IsTronRunning=false;
		IsStepOn = true;
		
    // Only the clock buttons report mouse events here, and each click goes to mouseHandler.
    ssc.button1.addMouseListener(this);
    ssc.button2.addMouseListener(this);
    ssc.button3.addMouseListener(this);

    // The waveform radio buttons, both sliders and the rise-time arrows all report back to this
    // panel.
    cb1.addItemListener(this);
		cb2.addItemListener(this);
    slider1.addAdjustmentListener(this);
    slider2.addAdjustmentListener(this);

		b2a.addActionListener(this);
		b2b.addActionListener(this);
  }

	/**
	 * Only complete clicks act; press, release, enter and exit do nothing.
	 */
	public void mouseClicked(MouseEvent evt)
  {
	  mouseHandler(evt);
  }

	public void mouseEntered(MouseEvent evt)
  {
	  //NOP
  }

	public void mouseExited(MouseEvent evt)
  {
	  //NOP
  }

	public void mousePressed(MouseEvent evt)
  {
    //NOP
  }

	public void mouseReleased(MouseEvent evt)
  {
    //NOP
	}

  /**
   * Precondition: a plot method must have set t_state before any clock button is clicked, because
   * every branch dereferences it.
   */
  synchronized public void mouseHandler(MouseEvent evt)
  {
    if (evt.getSource() == ssc.button1)
    {
      // Start locks the waveform choice and the rise slider. Only Reset re-enables them, so the
      // shape cannot change during a run or a pause.
      cb1.setEnabled(false);
			cb2.setEnabled(false);
			slider2.setEnabled(false);
      ssc.button2.setEnabled(true);
			IsTronRunning=true;
			// The thread is created once; later starts only raise the flag, because the loop in
			// run never ends.
			if(tron==null)
        start();		
			// The plot methods set SwitchIsOpen to true; start clears it before ignition.
			t_state.SwitchIsOpen = false;	
			t_state.ignition();
    }
    if (evt.getSource() == ssc.button2)
    {
			// Pause clears the flag, so the loop keeps sleeping but stops drawing and advancing.
			IsTronRunning=false;
			tgc3.repaint();
			cb1.setEnabled(false);
			cb2.setEnabled(false);
			slider2.setEnabled(false);
    }
    if (evt.getSource() == ssc.button3)
    {
      IsTronRunning=false;
      // Reset returns the clock to zero using the state's NTime and dtime, zeroes ctime,
      // re-ignites, draws the yclean curve and zeroes both watches.
      ssc.clockcanvas.setStatus(0,t_state.NTime,t_state.dtime);
      ssc.clockcanvas.reset();
			t_state.ctime=0;
			t_state.ignition();
			tgc3.plot(t_state.x, t_state.yclean);
			tgc3.repaint();
      watch1.setText("0.00");
      watch3.setText("0.00");
			cb1.setEnabled(true);
			cb2.setEnabled(true);
			slider2.setEnabled(true);
      ssc.button2.setEnabled(false);
    }
  }

  /**
   * Each arrow moves slider2 by one step. AWT's setValue fires no AdjustmentEvent and clamps to
   * the slider's range, so the value-to-RiseTime mapping is repeated here.
   */
  public void actionPerformed(ActionEvent evt)
  {
		if(evt.getSource() == b2a)
		{
			slider2.setValue(slider2.getValue()-1);
			// The mapping applies only in pulse mode; in step mode just the slider moves.
			if (IsStepOn == false)
			{
				if (slider2.getValue() == 0)
        {	
          RiseTime =0.5e-15;
          rise1.setText("0.5");
        	rise2.setText("fs");
          
        }
				// Positions 1 to 1999 give half a femtosecond per step, for example 7 gives
				// 3.5e-15 s, shown as femtoseconds.
				if((slider2.getValue() < 2000)&&(slider2.getValue() > 0))
				{	
					RiseTime = (slider2.getValue()/2.0)*1e-15;
					rise1.setText(""+ MaestroA.rounder(RiseTime*1e15,2));
					rise2.setText("fs");
				}
				if (slider2.getValue() == 2000)
        {	
          RiseTime = 1e-12;
          rise1.setText("1.0");
        	rise2.setText("ps");
        }
				// Each later band of 1998 steps starts at 1.0 of the next unit and adds 0.5 per
				// step. For example, 2500 gives 1 + 500/2 = 251 ps.
				if((slider2.getValue() > 2000)&&(slider2.getValue() < 3998))
				{	
					RiseTime = (1+(slider2.getValue()-2000)/2.0)*1e-12;
	        rise1.setText(""+ MaestroA.rounder(RiseTime*1e12,2));
	        rise2.setText("ps");
				}
				// Band boundaries 3998, 5996, 7994 and 9992 are set exactly to 1 ns, 1 µs, 1 ms
				// and 1 s.
				if (slider2.getValue() == 3998)
        {	
          RiseTime = 1e-9;
          rise1.setText("1.0");
        	rise2.setText("ns");
        }
				if((slider2.getValue() > 3998)&&(slider2.getValue() < 5996))
				{	
					RiseTime = (1+(slider2.getValue()-3998)/2.0)*1e-9;
	        rise1.setText(""+ MaestroA.rounder(RiseTime*1e9,2));
	        rise2.setText("ns");
				}
				if (slider2.getValue() == 5996)
        {	
          RiseTime = 1e-6;
          rise1.setText("1.0");
        	rise2.setText("\u00B5s");
        }
				if((slider2.getValue() > 5996)&&(slider2.getValue() < 7994))
				{	
					RiseTime = (1+(slider2.getValue()-5996)/2.0)*1e-6;
	        rise1.setText(""+ MaestroA.rounder(RiseTime*1e6,2));
	        rise2.setText("\u00B5s");
				}
				if (slider2.getValue() == 7994)
        {	
          RiseTime = 1e-3;
          rise1.setText("1.0");
        	rise2.setText("ms");
        }
				if((slider2.getValue() > 7994)&&(slider2.getValue() < 9992))
				{	
					RiseTime = (1+(slider2.getValue()-7994)/2.0)*1e-3;
	        rise1.setText(""+ MaestroA.rounder(RiseTime*1e3,2));
	        rise2.setText("ms");
				}
				if (slider2.getValue() == 9992)
        {	
          RiseTime = 1;
          rise1.setText("1.0");
        	rise2.setText("s");
        }
			}
		}
		else if (evt.getSource() == b2b)
    {
			// Same mapping as the left arrow, applied after one step to the right.
			slider2.setValue(slider2.getValue()+1);
			if (IsStepOn == false)
			{
				if (slider2.getValue() == 0)
        {	
          RiseTime =0.5e-15;
          rise1.setText("0.5");
        	rise2.setText("fs");
        }
				if((slider2.getValue() < 2000)&&(slider2.getValue() > 0))
				{	
					RiseTime = (slider2.getValue()/2.0)*1e-15;
					rise1.setText(""+ MaestroA.rounder(RiseTime*1e15,2));
					rise2.setText("fs");
				}
				if (slider2.getValue() == 2000)
        {	
          RiseTime = 1e-12;
          rise1.setText("1.0");
        	rise2.setText("ps");
        }
				if((slider2.getValue() > 2000)&&(slider2.getValue() < 3998))
				{	
					RiseTime = (1+(slider2.getValue()-2000)/2.0)*1e-12;
	        rise1.setText(""+ MaestroA.rounder(RiseTime*1e12,2));
	        rise2.setText("ps");
				}
				if (slider2.getValue() == 3998)
        {	
          RiseTime = 1e-9;
          rise1.setText("1.0");
        	rise2.setText("ns");
        }
				if((slider2.getValue() > 3998)&&(slider2.getValue() < 5996))
				{	
					RiseTime = (1+(slider2.getValue()-3998)/2.0)*1e-9;
	        rise1.setText(""+ MaestroA.rounder(RiseTime*1e9,2));
	        rise2.setText("ns");
				}
				if (slider2.getValue() == 5996)
        {	
          RiseTime = 1e-6;
          rise1.setText("1.0");
        	rise2.setText("\u00B5s");
        }
				if((slider2.getValue() > 5996)&&(slider2.getValue() < 7994))	{	
					RiseTime = (1+(slider2.getValue()-5996)/2.0)*1e-6;	
	        rise1.setText(""+ MaestroA.rounder(RiseTime*1e6,2));
	        rise2.setText("\u00B5s");
				}
				if (slider2.getValue() == 7994)	{	
          RiseTime = 1e-3;
          rise1.setText("1.0");
        	rise2.setText("ms");
        }
				if((slider2.getValue() > 7994)&&(slider2.getValue() < 9992))	{
					RiseTime = (1+(slider2.getValue()-7994)/2.0)*1e-3;
	        rise1.setText(""+ MaestroA.rounder(RiseTime*1e3,2));
	        rise2.setText("ms");
				}
				if (slider2.getValue() == 9992)	{	
          RiseTime = 1;
          rise1.setText("1.0");
        	rise2.setText("s");
        }
			}
		}
  }

  /**
   * The Trace radio buttons switch trace drawing on the graph. Step hides the rise-time panel ps4
   * and Pulse shows it.
   */
  public void itemStateChanged(ItemEvent evt)
  {
    if (evt.getSource() == cbx1)
      tgc3.setTrace(true);
    else if (evt.getSource() == cbx2)
      tgc3.setTrace(false);

    if(evt.getSource() == cb1)
		{
			ps4.setVisible(false);
		}
    else if(evt.getSource() == cb2)
    {
			ps4.setVisible(true);
		}    
  }

	/**
	 * Order matters here: open the switch and ignite, reset the state, reset the clock to the
	 * state's NTime and dtime, then scan once and draw a static frame.
	 */
	synchronized public void plotTransientVoltage(Trans_State state)
  {
    t_state=state;
		// Turn-Trace off.
    cbx2.setState(true);
		t_state.SwitchIsOpen = true;	
    t_state.ignition();
    t_state.reset();
		ssc.clockcanvas.setStatus(0, state.NTime, state.dtime);
    ssc.clockcanvas.reset();
		// Makes the animation loop redraw voltage on each frame.
		DynamicRunType=1;
    //tgc3 graph
    tgc3.reset();
    // The frame stays static until the first animated frame calls setDynamics(true).
    tgc3.setDynamics(false);
		t_state.ScanTransientVoltage();	
		// Determine correct scale and multiplyer.
		double test = state.getYRangeMax(1);
			if (test>= 1e0 && test<1e3 || test == 0) 
			{
			tgc3.setTitle("   V(z,t)  [ V ] ");
			}
			else if (test<1e6 && test>=1e3) 
			{
			tgc3.setTitle("   V(z,t)  [ k V ] ");
			}
			else if (test>=1e6) 
			{
			tgc3.setTitle("   V(z,t)  [ M V ] ");
			}
			else if (test<1e0 && test>=1e-3) 
			{
			tgc3.setTitle("   V(z,t)  [ m V ] ");
			}
			else if (test<1e-3 && test>=1e-6) 
			{
			tgc3.setTitle("   V(z,t)  [ "+"\u00B5"+" V ] ");
			}
			else if (test<1e-6 && test>=1e-9) 
			{
			tgc3.setTitle("   V(z,t)  [ n V ] ");
			}
			else if (test<1e-9 && test>=1e-12) 
			{
			tgc3.setTitle("   V(z,t)  [ p V ] ");
			}
			else if (test<1e-12 && test>=1e-15) 
			{
			tgc3.setTitle("   V(z,t)  [ f V ] ");
			}
			else if (test<1e-15) 
			{
			tgc3.setTitle("   V(z,t)  [ a V ] ");
			}		
    // The y axis runs symmetrically from minus to plus the peak.
    tgc3.setYRangeMax(t_state.getYRangeMax(1));
		tgc3.setValueMax(state.getYRangeMax(1));
		tgc3.setYRangeMin(-state.getYRangeMax(1));
		if(IsStepOn == false)
		{
			tgc3.setPulse(true);
		}
    else 
		{
			tgc3.setPulse(false);
		}    
    // Draws t_state.y1 against t_state.x after the scan.
    tgc3.plot(t_state.x, t_state.y1);
		tgc3.cleanUp();
		tgc3.repaint();
	}

	/**
	 * Same sequence as the voltage plot but for current. It sets DynamicRunType 2, scales from
	 * getYRangeMax(2), and resets the state before ignition.
	 */
	synchronized public void plotTransientCurrent(Trans_State state)
  {
    t_state=state;
    // Turn-Trace off.
    cbx2.setState(true);
   	t_state.reset();
  	ssc.clockcanvas.setStatus(0,t_state.NTime,t_state.dtime);
  	ssc.clockcanvas.reset();
	  DynamicRunType=2;
		t_state.SwitchIsOpen = true;	
    t_state.ignition();   
    //tgc3 graph
    tgc3.reset();
    tgc3.setDynamics(false);
		t_state.ScanTransientCurrent();	
		// Determine correct scale and multiplyer.
		double test = state.getYRangeMax(2);
			if (test>= 1e0 && test<1e3  || test == 0) 
			{
			tgc3.setTitle("   I(z,t)  [ A ] ");
			}
			else if (test<1e6 && test>=1e3) 
			{
			tgc3.setTitle("   I(z,t)  [ k A ] ");
			}
			else if (test>=1e6) 
			{
			tgc3.setTitle("   I(z,t)  [ M A ] ");
			}
			else if (test<1e0 && test>=1e-3) 
			{
			tgc3.setTitle("   I(z,t)  [ m A ] ");
			}
			else if (test<1e-3 && test>=1e-6) 
			{
			tgc3.setTitle("   I(z,t)  [ "+"\u00B5"+" A ] ");
			}
			else if (test<1e-6 && test>=1e-9) 
			{
			tgc3.setTitle("   I(z,t)  [ n A ] ");
			}
			else if (test<1e-9 && test>=1e-12) 
			{
			tgc3.setTitle("   I(z,t)  [ p A ] ");
			}
			else if (test<1e-12 && test>=1e-15) 
			{
			tgc3.setTitle("   I(z,t)  [ f A ] ");
			}
			else if (test<1e-15) 
			{
			tgc3.setTitle("   I(z,t)  [ a A ] ");
			}		
    tgc3.setYRangeMax(t_state.getYRangeMax(2));
		tgc3.setValueMax(state.getYRangeMax(2));
		tgc3.setYRangeMin(-state.getYRangeMax(2));
		if(IsStepOn == false)
		{
			tgc3.setPulse(true);
		}
    else 
		{
			tgc3.setPulse(false);
		}    
    tgc3.plot(t_state.x, t_state.y1);
		tgc3.cleanUp();
	}

	/**
	 * Same sequence for power: DynamicRunType 3, scale from getYRangeMax(3), and watt units.
	 */
	synchronized public void plotTransientPower(Trans_State state)
  {
    t_state=state;
    // Turn-Trace off.
    cbx2.setState(true);
		t_state.SwitchIsOpen = true;	
    t_state.ignition();
    t_state.reset();
  	ssc.clockcanvas.setStatus(0,t_state.NTime,t_state.dtime);
  	ssc.clockcanvas.reset();
  	//Dynamic Run
  	DynamicRunType=3;
    //tgc3 graph
    tgc3.reset();
    tgc3.setDynamics(false);
		t_state.ScanTransientPower();
		// Determine correct scale and multiplyer.
		double test = state.getYRangeMax(3);
			if (test>= 1e0 && test<1e3  || test == 0) 
			{
			tgc3.setTitle("   P(z,t)  [ W ] ");
			}
			else if (test<1e6 && test>=1e3) 
			{
			tgc3.setTitle("   P(z,t)  [ k W ] ");
			}
			else if (test>=1e6) 
			{
			tgc3.setTitle("   P(z,t)  [ M W ] ");
			}
			else if (test<1e0 && test>=1e-3) 
			{
			tgc3.setTitle("   P(z,t)  [ m W ] ");
			}
			else if (test<1e-3 && test>=1e-6) 
			{
			tgc3.setTitle("   P(z,t)  [ "+"\u00B5"+" W ] ");
			}
			else if (test<1e-6 && test>=1e-9) 
			{
			tgc3.setTitle("   P(z,t)  [ n W ] ");
			}
			else if (test<1e-9 && test>=1e-12) 
			{
			tgc3.setTitle("   P(z,t)  [ p W ] ");
			}
			else if (test<1e-12 && test>=1e-15) 
			{
			tgc3.setTitle("   P(z,t)  [ f W ] ");
			}
			else if (test<1e-15) 
			{
			tgc3.setTitle("   P(z,t)  [ a W ] ");
			}		
    tgc3.setYRangeMax(t_state.getYRangeMax(3));
		tgc3.setValueMax(t_state.getYRangeMax(3));
		tgc3.setYRangeMin(-t_state.getYRangeMax(3));
		if(IsStepOn == false)
		{
			tgc3.setPulse(true);
		}
    else 
		{
			tgc3.setPulse(false);
		}
    
  	tgc3.plot(t_state.x, t_state.y1);
		tgc3.cleanUp();
	}

	/**
	 * Creates and starts at most one animation thread while tron holds a reference.
	 */
	public void start()
  {
    if(tron==null)
    {
      tron=new Thread(this);
      tron.start();
    }
  }

	/**
	 * Drops the stored thread reference, after which start would create a new thread.
	 */
	public void stop()
  {
    if (tron!=null)
      tron=null;
  }

	/**
	 * Endless loop: when running, it draws a frame and then advances the clock and the state. It
	 * sleeps outside the lock so the click handlers can get in between frames.
	 */
	public void run()
  {
    do
    {
      // Dynamic Run, under the same lock as the clock buttons, so a Reset cannot fall between
      // the frame and its increments
      synchronized (this) {
      if (IsTronRunning)
			{
				plotDynamicRun();
				ssc.clockcanvas.increment();
        t_state.increment();
			}
      }
      // SleepTime is read on every pass, so a slider change takes effect from the next pause; an
      // interrupt is printed and the loop continues.
      try { Thread.sleep(SleepTime);	}
  		catch (InterruptedException e) { e.printStackTrace(); }
    }
    while(true);
  }

	/**
	 * Rescans the selected quantity at the state's current ctime, redraws it as a dynamic frame
	 * and updates both watches.
	 */
	synchronized public void plotDynamicRun()
  {
	  switch(DynamicRunType)
    {
				case 1:
					t_state.ScanTransientVoltage();
    				tgc3.plot(t_state.x, t_state.y1);
      			tgc3.setDynamics(true);
					// Time Watcher
          watch1.setText("" + MaestroA.rounder((double)t_state.ctime/360, 2));
					// Seconds equal elapsed periods times T_period. For ctime 720 and T_period
					// 2e-6 this gives 4e-6, which falls in [1e-6, 1e-3), so watch3 gets 4e-6 times
					// 1e6 and watch4 gets µs. At ctime 0 the value is below 1e-12 and is shown in
					// fs.
					temp = ((double)t_state.ctime/360)*t_state.T_period;
					if(temp >= 1) {watch3.setText("" + MaestroA.rounder(temp, 4));		watch4.setText("s");}
					else if(temp<1 && temp>=1e-3) {watch3.setText("" + MaestroA.rounder(temp*1e3, 2));		watch4.setText("ms");}
					else if(temp<1e-3 && temp>=1e-6) {watch3.setText("" + MaestroA.rounder(temp*1e6, 2));		watch4.setText("\u00B5s");}  
					else if(temp<1e-6 && temp>=1e-9) {watch3.setText("" + MaestroA.rounder(temp*1e9, 2));		watch4.setText("ns");}
					else if(temp<1e-9 && temp>=1e-12) {watch3.setText("" + MaestroA.rounder(temp*1e12, 2));		watch4.setText("ps");}
					else if(temp<1e-12) {watch3.setText("" + MaestroA.rounder(temp*1e15, 4));		watch4.setText("fs");}
					break;
				// Same frame as case 1, for current.
				case 2:
					t_state.ScanTransientCurrent();
    				tgc3.plot(t_state.x, t_state.y1);
      			tgc3.setDynamics(true);
					// Time Watcher
          watch1.setText("" + MaestroA.rounder((double)t_state.ctime/360, 2));
					temp = ((double)t_state.ctime/360)*t_state.T_period;
					if(temp >= 1) {watch3.setText("" + MaestroA.rounder(temp, 4));		watch4.setText("s");}
					else if(temp<1 && temp>=1e-3) {watch3.setText("" + MaestroA.rounder(temp*1e3, 2));		watch4.setText("ms");}
					else if(temp<1e-3 && temp>=1e-6) {watch3.setText("" + MaestroA.rounder(temp*1e6, 2));		watch4.setText("\u00B5s");}  
					else if(temp<1e-6 && temp>=1e-9) {watch3.setText("" + MaestroA.rounder(temp*1e9, 2));		watch4.setText("ns");}
					else if(temp<1e-9 && temp>=1e-12) {watch3.setText("" + MaestroA.rounder(temp*1e12, 2));		watch4.setText("ps");}
					else if(temp<1e-12) {watch3.setText("" + MaestroA.rounder(temp*1e15, 4));		watch4.setText("fs");}
					break;
				// Same frame as case 1, for power.
				case 3:
					t_state.ScanTransientPower();
    				tgc3.plot(t_state.x, t_state.y1);
      			tgc3.setDynamics(true);
					// Time Watcher
          watch1.setText("" + MaestroA.rounder((double)t_state.ctime/360, 2));
					temp = ((double)t_state.ctime/360)*t_state.T_period;
					if(temp >= 1) {watch3.setText("" + MaestroA.rounder(temp, 4));		watch4.setText("s");}
					else if(temp<1 && temp>=1e-3) {watch3.setText("" + MaestroA.rounder(temp*1e3, 2));		watch4.setText("ms");}
					else if(temp<1e-3 && temp>=1e-6) {watch3.setText("" + MaestroA.rounder(temp*1e6, 2));		watch4.setText("\u00B5s");}  
					else if(temp<1e-6 && temp>=1e-9) {watch3.setText("" + MaestroA.rounder(temp*1e9, 2));		watch4.setText("ns");}
					else if(temp<1e-9 && temp>=1e-12) {watch3.setText("" + MaestroA.rounder(temp*1e12, 2));		watch4.setText("ps");}
					else if(temp<1e-12) {watch3.setText("" + MaestroA.rounder(temp*1e15, 4));		watch4.setText("fs");}
					break;
				// Test branch: it resets the graph, titles it "Test" and plots ScanRandom output
				// without updating the watches.
				case 5:
					t_state.ScanRandom();
					tgc3.setTitle("Test");
					tgc3.reset();
      			tgc3.setDynamics(true);
					tgc3.plot(t_state.x, t_state.y1);
					break;
				default:
					break;
      }
		}

  	/**
  	 * Sets the delay without moving slider1, so the next slider1 change overrides it.
  	 */
  	synchronized public void setSleepTime(int SleepTime)
    {
  	  this.SleepTime=SleepTime;
    }

		/**
		 * This handler is not synchronized; it only writes SleepTime, RiseTime and the rise
		 * labels.
		 */
		public void adjustmentValueChanged(AdjustmentEvent evt)
  	{
			// Slider rate adjustment	
    	if(evt.getSource() == slider1)
    	{
    		// SleepTime max 1000 ms (absolute min speed)
    		SleepTime = ScrollMax - slider1.getValue();
    	}
			
			// User drags on slider2 use the same position-to-RiseTime mapping as the arrow
			// buttons, again only in pulse mode.
			if(evt.getSource() == slider2)
  		{
			  // Slider Rise_Time adjustment
				if (IsStepOn == false)
				{
					if (slider2.getValue() == 0)
        	{	
          	RiseTime =0.5e-15;
          	rise1.setText("0.5");
        		rise2.setText("fs");
        	}
					if((slider2.getValue() < 2000)&&(slider2.getValue() > 0))
					{	
						RiseTime = (slider2.getValue()/2.0)*1e-15;
						rise1.setText(""+ MaestroA.rounder(RiseTime*1e15,2));
						rise2.setText("fs");
					}
					if (slider2.getValue() == 2000)
        	{	
          	RiseTime = 1e-12;
          	rise1.setText("1.0");
        		rise2.setText("ps");
        	}
					if((slider2.getValue() > 2000)&&(slider2.getValue() < 3998))
					{	
						RiseTime = (1+(slider2.getValue()-2000)/2.0)*1e-12;
	        	rise1.setText(""+ MaestroA.rounder(RiseTime*1e12,2));
		     		rise2.setText("ps");
					}
					if (slider2.getValue() == 3998)
        	{	
          	RiseTime = 1e-9;
          	rise1.setText("1.0");
        		rise2.setText("ns");
        	}
					if((slider2.getValue() > 3998)&&(slider2.getValue() < 5996))
					{	
						RiseTime = (1+(slider2.getValue()-3998)/2.0)*1e-9;
	        	rise1.setText(""+ MaestroA.rounder(RiseTime*1e9,2));
		     		rise2.setText("ns");
					}
					if (slider2.getValue() == 5996)
        	{	
          	RiseTime = 1e-6;
          	rise1.setText("1.0");
        		rise2.setText("\u00B5s");
        	}
					if((slider2.getValue() > 5996)&&(slider2.getValue() < 7994))
					{	
						RiseTime = (1+(slider2.getValue()-5996)/2.0)*1e-6;
	        	rise1.setText(""+ MaestroA.rounder(RiseTime*1e6,2));
		     		rise2.setText("\u00B5s");
					}
					if (slider2.getValue() == 7994)
        	{	
          	RiseTime = 1e-3;
          	rise1.setText("1.0");
        		rise2.setText("ms");
        	}
					if((slider2.getValue() > 7994)&&(slider2.getValue() < 9992))
					{	
						RiseTime = (1+(slider2.getValue()-7994)/2.0)*1e-3;
	        	rise1.setText(""+ MaestroA.rounder(RiseTime*1e3,2));
		     		rise2.setText("ms");
					}
					if (slider2.getValue() == 9992)
        	{	
          	RiseTime = 1;
          	rise1.setText("1.0");
        		rise2.setText("s");
        	}
				}
  		}
			
 		}
  	/**
  	 * Sets RiseTime directly, leaving slider2 and the rise labels unchanged.
  	 */
  	synchronized public void setRiseTime(double RiseTime)
    {
  	  this.RiseTime=RiseTime;
    }
}
