/*
 * Builds a fixed-layout AWT panel for transient plots: a plot chooser, Step/Pulse radio buttons, a
 * hidden pulse-width slider with arrow buttons, and two TransGraphCanvas plots titled for the load
 * and the cursor location. The constructor places every widget at absolute pixel bounds, and the
 * order of its add calls decides which widgets overlap others. Once Pulse is chosen, IsStepOn is
 * false, and from then on the slider and the < and > buttons turn the slider position into
 * RiseTime in seconds and show it as a number plus unit in rise1 and rise2. Each plot method scans
 * a Trans_State, picks a unit prefix for the titles from the range maximum, and plots state.x
 * against y1 on tgc1 and against y2 on tgc2, turning on pulse mode when IsStepOn is false.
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

/**
 * Handles item, adjustment and action events from its own checkboxes, slider and arrow buttons;
 * the constructor registers this panel as the listener for each, so all three handlers run on the
 * AWT event thread.
 */
public class Trans_MultiGraphPanelA extends Panel implements ItemListener, AdjustmentListener,
ActionListener{
	
    /**
     * White background for the panel, the select label and the arrow buttons.
     */
    private static final Color bgcolor = new Color(255,255,255);
    /**
     * Light gray fill of pgraph1, the area behind the plot canvas.
     */
    private static final Color tinta2 = new Color(236,236,236); 
    private static final Color tinta = new Color(236,236,236) ;
    private static final Font titlefont = TheFonts.bold16;
    private static final Font labfont = TheFonts.sanSerif11;
    private static final Font labfont2 = TheFonts.bold11;
    private static final Font labfont3 = TheFonts.sanSerif16;
    private final Font labelfont = TheFonts.sanSerif12;

    public Label titlelabel;
    public Label selectlabel;
    /**
     * rise1 holds the numeric pulse width and rise2 its unit; both are rewritten each time a
     * slider position is mapped to RiseTime, and rise3 is the caption beside them.
     */
    public Label rise3, rise4, rise5;      
    public Label rise1, rise2;
    private String titulo;
    public Choice c1;
    /**
     * True while Step is selected, matching cb1's initial state; when false, the slider handlers
     * update RiseTime and every plot call switches both canvases to pulse mode.
     */
    public boolean IsStepOn;
    /**
     * Starting slider position; position 0 corresponds to a 0.5 fs width.
     */
    private int RampIndex = 0;
    /**
     * Scrollbar maximum; with a visible amount of 1, AWT keeps the value between 0 and 4056.
     */
    private int ScrollMax2 = 4057;
    /**
     * Pulse width in seconds as written by the slider mapping or by setRiseTime.
     */
    public double RiseTime = 0.5;
    public Scrollbar slider2;
    public CheckboxGroup cbgroup;
    public Checkbox cb1, cb2;   
    public int Flag = 1;
    /**
     * ps4 is a black strip behind the slider that itemStateChanged shows for Pulse and hides for
     * Step.
     */
    public Panel ps3, ps4;
    public Button b2a, b2b;
    /**
     * tgc1 plots state.y1 under a "Load Location" title and tgc2 plots state.y2 under "Cursor
     * Location".
     */
    TransGraphCanvas tgc1,tgc2;

    /**
     * Creates every widget, places it with absolute bounds in pixels relative to this panel, and
     * registers the listeners last.
     */
    public Trans_MultiGraphPanelA(String titulo){
	        
	setFont(TheFonts.sanSerif14);
	this.titulo = titulo;
	// With a null layout, components keep the bounds given below and do not resize with the panel.
	setLayout(null);
	setBackground(bgcolor); 
       
	c1  = new Choice();
	// Item 0 is a prompt; the other three entries name the quantities drawn by plotTimeVoltage,
	// plotTimeCurrent and plotTimePower.
	c1.addItem(" Select a Plot");
	c1.addItem(" Voltage V(t)"  );
	c1.addItem(" Current I(t)"  );
       	c1.addItem(" Power P(t)"    );
	c1.setBackground( Color.white );
	c1.setForeground( Color.black );
	c1.setFont( TheFonts.sanSerif11 );
			       
	titlelabel = new Label("Transient Plots",Label.LEFT );
	titlelabel.setFont(titlefont);
			                                   

	selectlabel = new Label("Click to select a plot",
		                        Label.RIGHT);			                                   		
	selectlabel.setFont(labfont);
	selectlabel.setBackground(bgcolor);
	selectlabel.setForeground(Color.blue);	
           
	// rise1 and rise2 start at 0.5 fs, the value the slider mapping gives for position 0.
	rise1 = new Label("0.5", Label.RIGHT  );
	rise2 = new Label("fs", Label.LEFT);
	rise3 = new Label("Pulse Width", Label.RIGHT);
	rise4 = new Label ("r", Label.CENTER);
	rise5 = new Label (" = ", Label.CENTER);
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
	tgc1=new TransGraphCanvas();
	tgc2=new TransGraphCanvas();
      
	// Putting both checkboxes in one group makes them exclusive radio buttons, so selecting one
	// deselects the other; Step starts selected.
	cbgroup = new CheckboxGroup();
	cb1 = new Checkbox("Step",cbgroup,true);
	cb2 = new Checkbox("Pulse",cbgroup,false);	
	cb1.setForeground(Color.red);
	cb2.setForeground(Color.blue);
			        	
	b2a = new Button("<");
	b2a.setBackground(bgcolor);
	b2b = new Button(">");
	b2b.setBackground(bgcolor);

	b2a.setFont(labelfont);
	b2b.setFont(labelfont);

	// The arrow buttons are added before slider2, so they sit above it in the z-order; their
	// bounds cover the slider's two ends (the slider spans x 265 to 610, < sits at 265 and > ends
	// at 610).
	add(b2a);
	add(b2b);	
	// Horizontal scrollbar, value 0, visible amount 1, range 0 to 4057; each position is half a
	// unit within the current unit band.
	slider2 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax2);
	slider2.setBackground(Color.white);
	slider2.setValue(RampIndex);
	add(slider2);
	slider2.setBounds(265,33,345,15);	
	slider2.setVisible(false);
			        
	b2a.setBounds(265,33,14,15);	
	b2b.setBounds(596,33,14,15);
	
	ps3 = new Panel();
	ps3.setBackground(Color.cyan);
	ps3.setBounds(264,32,347,22);   
	
	// ps4 starts one pixel left of and above the slider and is two pixels wider and taller, so
	// when it is shown it frames the slider in black.
	ps4 = new Panel();
	ps4.setBackground(Color.black);
	add(ps4);
	ps4.setBounds(264,32,347,17); 
	
        ps3.setVisible(false);
	ps4.setVisible(false);
	rise1.setVisible(false);
	rise2.setVisible(false);
	rise3.setVisible(false);
       	rise5.setVisible(false);
			        
	add(titlelabel);        	
	add(rise1);
	add(rise2);
	add(rise3);
	add(c1);
	add(tgc1);
	add(tgc2);
	add(cb1);
       	add(cb2);     
        
	titlelabel. setBounds(15,5,150,25);
	c1.setBounds(15,30,150,25);	
       			    
	// tgc2 takes exactly the bounds of pgraph1, covering its gray fill.
	tgc2.setBounds(6,61,605,223);
	rise1.setBounds(470,10,50,20);
	rise2.setBounds(530,10,30,20);		
	rise3.setBounds(320,10,110,20);		
	rise4.setBounds(440,15,10,15);		
	rise5.setBounds(460,10,10,15);		
	cb1.setBounds(185,7,70,20);
	cb2.setBounds(185,33,70,20);     
     
	// pgraph1 and pgraph2 are added after the canvases, so they lie beneath them; pgraph2 is one
	// pixel larger on every side, which leaves a one-pixel black frame around the gray plot area.
	Panel pgraph1 = new Panel();
	pgraph1.setBackground(tinta2);
	add(pgraph1);
	pgraph1.setBounds(6,61,605,223);
     
	Panel pgraph2 = new Panel();
	pgraph2.setBackground(Color.black);
	add( pgraph2 );
	pgraph2.setBounds(5,60,607,225);
   
	// Listeners are attached only after every widget exists, because the handlers read and change
	// slider2, ps4 and the rise labels.
	cb1.addItemListener(this); 
	cb2.addItemListener(this); 
	slider2.addAdjustmentListener(this);		
	b2a.addActionListener(this);   
	b2b.addActionListener(this);   
        IsStepOn = true;
			
	 }   			    
			    
	                    
     
        			
			
    /**
     * < and > move the slider one position and, in Pulse mode, repeat the position-to-width
     * mapping of adjustmentValueChanged, because a programmatic Scrollbar.setValue fires no
     * AdjustmentEvent.
     */
    public void actionPerformed (ActionEvent evt) {
			   			
	if (evt.getSource() == b2a) {                 
            // setValue clamps to the scrollbar range, so pressing < at position 0 leaves it at 0
            // and the width at 0.5 fs.
            slider2.setValue(slider2.getValue() - 1);                
			    
	    if (!IsStepOn) {
                if(slider2.getValue() == 0) {
		    RiseTime = 0.5E-15;
		    rise1.setText("0.5"); rise2.setText("fs");}
                // Femtosecond band: position v gives v/2 fs, so v = 7 gives 3.5 fs; positions 0
                // and 1 both give 0.5 fs.
                if (slider2.getValue() < 2000 && slider2.getValue() > 0)               
                { RiseTime = slider2.getValue()/2.0*1E-15;
		rise1.setText(""+MaestroA.rounder(RiseTime*1E15, 2));
					    rise2.setText("fs"); }
                // Each band boundary (2000, 3998, 5996, 7994, 9992) lies 1998 positions after the
                // previous one and starts the next unit at exactly 1.0.
                if(slider2.getValue() == 2000) {
		    RiseTime = 1.0E-12; rise1.setText("1.0"); 
		    rise2.setText("ps");}	
                if (slider2.getValue() > 2000 && slider2.getValue() < 3998)               
                { RiseTime = ((slider2.getValue() - 2000)/2.0 + 1.0)*1E-12;
		rise1.setText(""+MaestroA.rounder(RiseTime*1E12, 2));
		rise2.setText("ps");}
                if(slider2.getValue() == 3998) {
		    RiseTime = 1.0E-9;
		    rise1.setText("1.0"); 
		    rise2.setText("ns");	}
                if (slider2.getValue() > 3998 && slider2.getValue() < 5996)               
                { RiseTime = ((slider2.getValue() - 3998)/2.0 + 1.0)*1E-9;
		rise1.setText(""+MaestroA.rounder(RiseTime*1E9, 2));
		rise2.setText("ns");}
                if(slider2.getValue() == 5996) {
		    RiseTime = 1.0E-6;
		    rise1.setText("1.0"); 
		    rise2.setText("\u00b5s");	}
                if (slider2.getValue() > 5996 && slider2.getValue() < 7994)
                { RiseTime = ((slider2.getValue() - 5996)/2.0 + 1.0)*1E-6;
		rise1.setText(""+MaestroA.rounder(RiseTime*1E6, 2));
		rise2.setText("\u00b5s"); }
                if(slider2.getValue() == 7994) {
		    RiseTime = 1.0E-3;
		    rise1.setText("1.0"); 
		    rise2.setText("ms");	}
                if (slider2.getValue() > 7994 && slider2.getValue() < 9992) 
                { RiseTime = ((slider2.getValue() - 7994)/2.0 + 1.0)*1E-3;
		rise1.setText(""+MaestroA.rounder(RiseTime*1E3, 2));
                                    rise2.setText("ms");}                
                if(slider2.getValue() == 9992) {
		    RiseTime = 1.0;
		    rise1.setText("1.0");
		    rise2.setText("s");	}			
							
	    }
	}                					
			    	
	else if (evt.getSource() == b2b) {
            // Same mapping as the < branch, applied after moving up one position; setValue stops
            // at the scrollbar's upper limit.
            slider2.setValue(slider2.getValue() + 1);	
				
                if (!IsStepOn) {
                    if(slider2.getValue() == 0) {
                    // 5e-16 equals the 0.5E-15 that the other handlers use for position 0.
                    RiseTime = 5e-16;
		    rise1.setText("0.5"); rise2.setText("fs"); }
		    if(slider2.getValue() < 2000 && slider2.getValue() > 0)
		    { RiseTime = slider2.getValue()/2.0*1E-15;
		    rise1.setText(""+MaestroA.rounder(RiseTime*1E15, 2));
					    rise2.setText("fs"); }
					if(slider2.getValue() == 2000) {
					RiseTime = 1.0E-12; rise1.setText("1.0"); 
					rise2.setText("ps");}	
		            if (slider2.getValue() > 2000 && slider2.getValue() < 3998)               
					{ RiseTime = ((slider2.getValue() - 2000)/2.0 + 1.0)*1E-12;
					rise1.setText(""+MaestroA.rounder(RiseTime*1E12, 2));
		            rise2.setText("ps");
                    }
                    if(slider2.getValue() == 3998) {
                        RiseTime = 1.0E-9;
                        rise1.setText("1.0"); 
		        rise2.setText("ns");	}
                    if (slider2.getValue() > 3998 && slider2.getValue() < 5996)               
                    { RiseTime = ((slider2.getValue() - 3998)/2.0 + 1.0)*1E-9;
		    rise1.setText(""+MaestroA.rounder(RiseTime*1E9, 2));
		    rise2.setText("ns");}
                    if(slider2.getValue() == 5996) {
                        RiseTime = 1.0E-6;
                        rise1.setText("1.0"); 
		        rise2.setText("\u00b5s");	}
                    if (slider2.getValue() > 5996 && slider2.getValue() < 7994)
                    { RiseTime = ((slider2.getValue() - 5996)/2.0 + 1.0)*1E-6;
		    rise1.setText(""+MaestroA.rounder(RiseTime*1E6, 2));
		    rise2.setText("\u00b5s"); }
                    if(slider2.getValue() == 7994) {
                        RiseTime = 1.0E-3;
                        rise1.setText("1.0"); 
		        rise2.setText("ms");	}
                    if (slider2.getValue() > 7994 && slider2.getValue() < 9992) 
                    { RiseTime = ((slider2.getValue() - 7994)/2.0 + 1.0)*1E-3;
                    rise1.setText(""+MaestroA.rounder(RiseTime*1E3, 2));
	                        rise2.setText("ms");}                
                    if(slider2.getValue() == 9992) {
                        RiseTime = 1.0;
                        rise1.setText("1.0");
		        rise2.setText("s");	}			
						
		}
	    }
    }	   	    
			    
			  
			
    /**
     * Switches mode: Step sets IsStepOn and hides the black slider frame, Pulse clears it, shows
     * the frame and enables the slider. RiseTime and the labels are not recomputed here; they
     * change on the next slider or arrow event.
     */
    public void itemStateChanged(ItemEvent evt) {  
			    						
	if (evt.getSource() == cb1) {  
				
            IsStepOn = true; 
            ps4.setVisible(false);
	}
		        							        
	else if (evt.getSource() == cb2) {
            IsStepOn = false;
            ps4.setVisible(true);
            slider2.setEnabled(true);
					      
	}    
												
    }
		    
      
	
    /**
     * Scans the voltage data in state before reading its range, then gives each canvas a title, a
     * symmetric y range and the pulse flag, and plots it. Synchronized with the other plot methods
     * and setRiseTime on this panel's monitor.
     */
    public synchronized void plotTimeVoltage(Trans_State state){
	state.ScanTimeVoltage();
        double test;
		
	test=state.getYRangeMax(1);	
	// Picks a metric prefix from the range maximum: 0 or [1, 1000) gives plain V, 2500 gives k V,
	// 0.004 gives m V, and anything below 1e-15 falls through to the last branch with a V.
	if ((test>=1.0 && test<1000.0) || test==0.0){
            tgc1.setTitle("   V(t)  [ V ]"+"         Load Location");
	}
	else if (test < 1.0E6 && test >= 1000.0){
            tgc1.setTitle("   V(t)  [ k V ]"+"         Load Location");
	}	
	else if (test >= 1.0E6){
	    tgc1.setTitle("   V(t)  [ M V ]"+"         Load Location");
	}	
	else if (test < 1.0 && test >= 1.0E-3){
            tgc1.setTitle("   V(t)  [ m V ]"+"         Load Location");
	}	
	else if (test < 1.0E-3 && test >= 1.0E-6){
            tgc1.setTitle("   V(t)  [ \u00B5 V ]"+"         Load Location");
	}
	else if (test < 1.0E-6 && test >= 1.0E-9){
	    tgc1.setTitle("   V(t)  [ n V ]"+"         Load Location");
	}	
	else if (test < 1.0E-9 && test >= 1.0E-12){
	    tgc1.setTitle("   V(t)  [ p V ]"+"         Load Location");
	}
	else if (test < 1.0E-12 && test >= 1.0E-15){
          tgc1.setTitle("   V(t)  [ f V ]"+"         Load Location");
	}
	else if (test < 1.0E-15){
            tgc1.setTitle("   V(t)  [ a V ]"+"         Load Location");
	}
	tgc1.reset();
        tgc1.setDynamics(false);
        tgc1.setYRangeMax(state.getYRangeMax(1));
        tgc1.setValueMax(state.getYRangeMax(1));
        // The y axis runs from minus to plus the maximum, so a maximum of 5 gives -5 to 5;
        // setValueMax receives the same maximum.
        tgc1.setYRangeMin(-state.getYRangeMax(1));
        // Pulse mode on the canvas follows the radio buttons as they are at the moment of the
        // call, not when the state was built.
        if (!IsStepOn)
            tgc1.setPulse(true);
        else
            tgc1.setPulse(false);
        tgc1.plot(state.x,state.y1);

	// Reads the same range maximum again for tgc2, so both canvases share one unit prefix and one
	// y range.
	test = state.getYRangeMax(1);
	if ((test >= 1.0 && test < 1000.0) || test == 0.0){
            tgc2.setTitle("   V(t)  [ V ]"+"         Cursor Location");
	}	
	else if (test < 1.0E6 && test >= 1000.0){
              tgc2.setTitle("   V(t)  [ k V ]"+"         Cursor Location");
	}	
	else if (test >= 1.0E6){
            tgc2.setTitle("   V(t)  [ M V ]"+"         Cursor Location");
	}	
	else if (test < 1.0 && test >= 1.0E-3){
            tgc2.setTitle("   V(t)  [ m V ]"+"         Cursor Location");
	}	
	else if (test < 1.0E-3 && test >= 1.0E-6){
            tgc2.setTitle("   V(t)  [ \u00B5 V ]"+"         Cursor Location");
	}
	else if (test < 1.0E-6 && test >= 1.0E-9){
              tgc2.setTitle("   V(t)  [ n V ]"+"         Cursor Location");
	}	
	else if (test < 1.0E-9 && test >= 1.0E-12){
            tgc2.setTitle("   V(t)  [ p V ]"+"         Cursor Location");
	}
	else if (test < 1.0E-12 && test >= 1.0E-15){
            tgc2.setTitle("   V(t)  [ f V ]"+"         Cursor Location");
	}
	else if (test < 1.0E-15){
            tgc2.setTitle("   V(t)  [ a V ]"+"         Cursor Location");
	}
	tgc2.reset();
        tgc2.setDynamics(false);
        tgc2.setYRangeMax(state.getYRangeMax(1));
        tgc2.setValueMax(state.getYRangeMax(1));
        tgc2.setYRangeMin(-state.getYRangeMax(1));
	        
        if (!IsStepOn)
            tgc2.setPulse(true);
        else
            tgc2.setPulse(false);
        
    // tgc2 gets state.y2 while tgc1 got state.y1, both against the same state.x.
    tgc2.plot(state.x,state.y2);
	    
    }
    
    /**
     * Same sequence as plotTimeVoltage for current: ScanTimeCurrent, range index 2 and ampere
     * prefixes.
     */
    public synchronized void plotTimeCurrent(Trans_State state){
        double test;
        
        state.ScanTimeCurrent();
	// Index 2 selects the current range; voltage uses 1 and power uses 3.
	test = state.getYRangeMax(2);		
	if ((test>= 1.0 && test < 1000.0) || test == 0.0){
            tgc1.setTitle("   I(t)  [ A ]"+"         Load Location");
	}
	else if (test < 1.0E6 && test >= 1000.0){
              tgc1.setTitle("   I(t)  [ k A ]"+"         Load Location");
	}	
	else if (test >= 1.0E6){
            tgc1.setTitle("   I(t)  [ M A ]"+"         Load Location");
	}	
	else if (test < 1.0 && test >= 1.0E-3){
            tgc1.setTitle("   I(t)  [ m A ]"+"         Load Location");
	}	
	else if (test < 1.0E-3 && test >= 1.0E-6){
            tgc1.setTitle("   I(t)  [ \u00B5 A ]"+"         Load Location");
	}
	else if (test < 1.0E-6 && test >= 1.0E-9){
              tgc1.setTitle("   I(t)  [ n A ]"+"         Load Location");
	}	
	else if (test < 1.0E-9 && test >= 1.0E-12){
            tgc1.setTitle("   I(t)  [ p A ]"+"         Load Location");
	}
	else if (test < 1.0E-12 && test >= 1.0E-15){
            tgc1.setTitle("   I(t)  [ f A ]"+"         Load Location");
	}
	else if (test < 1.0E-15){
            tgc1.setTitle("   I(t)  [ a A ]"+"         Load Location");
	}
	tgc1.reset();
        tgc1.setDynamics(false);
        tgc1.setYRangeMax(state.getYRangeMax(2));
        tgc1.setValueMax(state.getYRangeMax(2));
        tgc1.setYRangeMin(-state.getYRangeMax(2));
        
        if (!IsStepOn)
            tgc1.setPulse(true);
        else
            tgc1.setPulse(false);
        tgc1.plot(state.x,state.y1);
                    
	test = state.getYRangeMax(2);	 			
	if ((test >= 1.0 && test < 1000.0) || test == 0.0){
            tgc2.setTitle("   I(t)  [ A ]"+"         Cursor Location");
	}	
	else if (test < 1.0E6 && test >= 1000.0){
              tgc2.setTitle("   I(t)  [ k A ]"+"         Cursor Location");
	}	
	else if (test >= 1.0E6){
            tgc2.setTitle("   I(t)  [ M A ]"+"         Cursor Location");
	}	
	else if (test < 1.0 && test >= 1.0E-3){
            tgc2.setTitle("   I(t)  [ m A ]"+"         Cursor Location");
	}	
	else if (test < 1.0E-3 && test >= 1.0E-6){
            tgc2.setTitle("   I(t)  [ \u00B5 A ]"+"         Cursor Location");
	}
	else if (test < 1.0E-6 && test >= 1.0E-9){
              tgc2.setTitle("   I(t)  [ n A ]"+"         Cursor Location");
	}	
	else if (test < 1.0E-9 && test >= 1.0E-12){
            tgc2.setTitle("   I(t)  [ p A ]"+"         Cursor Location");
	}
	else if (test < 1.0E-12 && test >= 1.0E-15){
            tgc2.setTitle("   I(t)  [ f A ]"+"         Cursor Location");
	}
	else if (test < 1.0E-15){
            tgc2.setTitle("   I(t)  [ a A ]"+"         Cursor Location");
	}
	tgc2.reset();
        tgc2.setDynamics(false);
        tgc2.setYRangeMax(state.getYRangeMax(2));
        tgc2.setValueMax(state.getYRangeMax(2));
        tgc2.setYRangeMin(-state.getYRangeMax(2));
        if (!IsStepOn)
            tgc2.setPulse(true);
        else
            tgc2.setPulse(false);
        
    tgc2.plot(state.x,state.y2);
	    
    }

    /**
     * Same sequence as plotTimeVoltage for power: ScanTimePower, range index 3 and watt prefixes.
     */
    public synchronized void plotTimePower(Trans_State state){
	    
	state.ScanTimePower();
        double test;
	test = state.getYRangeMax(3);	
	
	// Same prefix thresholds as for voltage; for example, 1.5e6 gives M W and 2e-7 gives n W.
	if ((test >= 1.0 && test < 1000.0) || test == 0.0){
            tgc1.setTitle("   P(t)  [ W ]"+"         Load Location");
	}
	else if (test < 1.0E6 && test >= 1000.0){
            tgc1.setTitle("   P(t)  [ k W ]"+"         Load Location");
	}	
	else if (test >= 1.0E6){
            tgc1.setTitle("   P(t)  [ M W ]"+"         Load Location");
	}	
	else if (test < 1.0 && test >= 1.0E-3){
            tgc1.setTitle("   P(t)  [ m W ]"+"         Load Location");
	}	
	else if (test < 1.0E-3 && test >= 1.0E-6){
            tgc1.setTitle("   P(t)  [ \u00B5 W ]"+"         Load Location");
	}
	else if (test < 1.0E-6 && test >= 1.0E-9){
            tgc1.setTitle("   P(t)  [ n W ]"+"         Load Location");
	}	
	else if (test < 1.0E-9 && test >= 1.0E-12){
            tgc1.setTitle("   P(t)  [ p W ]"+"         Load Location");
	}
	else if (test < 1.0E-12 && test >= 1.0E-15){
            tgc1.setTitle("   P(t)  [ f W ]"+"         Load Location");
	}
	else if (test < 1.0E-15){
            tgc1.setTitle("   P(t)  [ a W ]"+"         Load Location");
	}
	tgc1.reset();
        tgc1.setDynamics(false);
        tgc1.setYRangeMax(state.getYRangeMax(3));
        tgc1.setValueMax(state.getYRangeMax(3));
        tgc1.setYRangeMin(-state.getYRangeMax(3));
        
        if (!IsStepOn)
            tgc1.setPulse(true);
        else
            tgc1.setPulse(false);
        
    tgc1.plot(state.x,state.y1);
		
		
		
        test = state.getYRangeMax(3);
	
	if ((test >=1.0 && test < 1000.0) || test == 0.0){
            tgc2.setTitle("   P(t)  [ W ]"+"         Cursor Location");
	}	
	else if (test < 1.0E6 && test >= 1000.0){
              tgc2.setTitle("   P(t)  [ k W ]"+"         Cursor Location");
	}	
	else if (test >= 1.0E6){
            tgc2.setTitle("   P(t)  [ M W ]"+"         Cursor Location");
	}	
	else if (test < 1.0 && test >= 1.0E-3){
            tgc2.setTitle("   P(t)  [ m W ]"+"         Cursor Location");
	}	
	else if (test < 1.0E-3 && test >= 1.0E-6){
            tgc2.setTitle("   P(t)  [ \u00B5 W ]"+"         Cursor Location");
	}
	else if (test < 1.0E-6 && test >= 1.0E-9){
              tgc2.setTitle("   P(t)  [ n W ]"+"         Cursor Location");
	}	
	else if (test < 1.0E-9 && test >= 1.0E-12){
            tgc2.setTitle("   P(t)  [ p W ]"+"         Cursor Location");
	}
	else if (test < 1.0E-12 && test >= 1.0E-15){
            tgc2.setTitle("   P(t)  [ f W ]"+"         Cursor Location");
       }
	else if (test < 1.0E-15){
            tgc2.setTitle("   P(t)  [ a W ]"+"         Cursor Location");
	}
	tgc2.reset();
        tgc2.setDynamics(false);
        tgc2.setYRangeMax(state.getYRangeMax(3));
        tgc2.setValueMax(state.getYRangeMax(3));
        tgc2.setYRangeMin(-state.getYRangeMax(3));
        if (!IsStepOn)
            tgc2.setPulse(true);
        else
            tgc2.setPulse(false);
        
        
		   
    tgc2.plot(state.x,state.y2);
	   	   
    }
					
        
	
	
	
    /**
     * Runs when the user drags or clicks the slider; in Step mode nothing changes, and in Pulse
     * mode the position becomes RiseTime in seconds plus the rise1/rise2 text, using consecutive
     * bands of 1998 positions per unit.
     */
    public void adjustmentValueChanged(AdjustmentEvent evt) {
	
	if (evt.getSource() == slider2) {                                                   
                            // map the slider position to a pulse width
				
            if (!IsStepOn) {
                if(slider2.getValue() == 0) {
                    RiseTime = 0.5E-15;
		    rise1.setText("0.5"); rise2.setText("fs"); }
                if (slider2.getValue() < 2000 && slider2.getValue() > 0)               
                { RiseTime = slider2.getValue()/2.0*1E-15;
		// rise1 shows the width in femtoseconds after MaestroA.rounder with argument 2; position 3
		// gives 1.5 fs.
		rise1.setText(""+MaestroA.rounder(RiseTime*1E15, 2));           rise2.setText("fs"); }
                if(slider2.getValue() == 2000) {
		    RiseTime = 1.0E-12; rise1.setText("1.0"); 
		    rise2.setText("ps");}	
                if (slider2.getValue() > 2000 && slider2.getValue() < 3998)               
                { RiseTime = ((slider2.getValue() - 2000)/2.0 + 1.0)*1E-12;
		rise1.setText(""+MaestroA.rounder(RiseTime*1E12, 2));
		rise2.setText("ps");}
                if(slider2.getValue() == 3998) {
		    RiseTime = 1.0E-9;
		    rise1.setText("1.0"); 
		    rise2.setText("ns");	}
                if (slider2.getValue() > 3998 && slider2.getValue() < 5996)               
                { RiseTime = ((slider2.getValue() - 3998)/2.0 + 1.0)*1E-9;
		rise1.setText(""+MaestroA.rounder(RiseTime*1E9, 2));
		rise2.setText("ns");}
                if(slider2.getValue() == 5996) {
                    RiseTime = 1.0E-6;
                    rise1.setText("1.0"); 
                    rise2.setText("\u00b5s");	}
                if (slider2.getValue() > 5996 && slider2.getValue() < 7994)
                { RiseTime = ((slider2.getValue() - 5996)/2.0 + 1.0)*1E-6;
		// Microsecond band: RiseTime is scaled by 1E6 before rounding so the label reads in µs.
		rise1.setText(""+MaestroA.rounder(RiseTime*1E6, 2));
		rise2.setText("\u00b5s"); }
                if(slider2.getValue() == 7994) {
		    RiseTime = 1.0E-3;
		    rise1.setText("1.0"); 
		    rise2.setText("ms");	}
                if (slider2.getValue() > 7994 && slider2.getValue() < 9992) 
                { RiseTime = ((slider2.getValue() - 7994)/2.0 + 1.0)*1E-3;
                            rise1.setText(""+MaestroA.rounder(RiseTime*1E3, 2));
                            rise2.setText("ms");}                
		// Position 9992 gives exactly 1 s; positions above it match none of these branches, so
		// RiseTime and the labels keep their previous values.
		if(slider2.getValue() == 9992) {
                    RiseTime = 1.0;
                    rise1.setText("1.0"); 
                    rise2.setText("s");	}			
					
            }
	}                					
   			    
    }
     
    /**
     * Sets RiseTime directly without moving the slider or updating rise1 and rise2, so the label
     * can differ from the stored width until the next slider event.
     */
    public synchronized void setRiseTime(double rt){
	RiseTime=rt;
    } 
	
}
