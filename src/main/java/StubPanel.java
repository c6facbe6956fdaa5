/*
 * Builds an AWT control panel for one stub on a transmission line and keeps a Stub object and the
 * panel's labels in step. Scrollbar s1 moves the stub's position along state.lineLength, and
 * scrollbar s2 sets its length between 0 and 0.25. The c3/c4 pair calls stub.Open() or
 * stub.Short() before deriving an equivalent capacitance or inductance at state.frequency from
 * getYAsIfOn(). Typing a value into text1 and pressing Update runs the inverse: the value is
 * turned into a length with atan, pushed into s2, and read back so slider and stub agree. The
 * c1/c2 pair switches the stub with isEnable, and adjust() refreshes the value label from the
 * stub's current state.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The panel registers itself as listener for both scrollbars, the Update button and all four
 * checkboxes, so each handler first tests evt.getSource() to decide which path runs.
 */
public class StubPanel extends Panel implements AdjustmentListener, ActionListener, ItemListener {

    /**
     * The panel, the checkboxes and the button all use this one color, so they form a single
     * surface.
     */
    private static final Color bgcolor = new Color(216, 216, 191);
    private Label lab1, lab2, lab3, lab4, lab5, lab6, lab7,  titlelabel,spacelabel;
    /**
     * These value labels pair with lab4..lab7: position in wavelengths, capacitance or inductance,
     * admittance in siemens, and normalized admittance. The handlers rewrite their text.
     */
    private Label vlab4, vlab5, vlab6, vlab7;
    private String titulo = "Unknown Title";
    /**
     * cgrid1 makes c1/c2 (enabled/disabled) mutually exclusive, and cgrid2 does the same for c3/c4
     * (capacitance from an open stub, inductance from a shorted one).
     */
    public CheckboxGroup cgrid1, cgrid2;
    public Checkbox c1, c2, c3, c4;
    /**
     * Holds the capacitance or inductance in plain farads or henries, with no prefix. Slider and
     * checkbox paths write it, and Update parses it.
     */
    private TextField text1;
    /**
     * s1 sets the stub position and s2 its length. Both are public, so outside code can read or
     * move them.
     */
    public Scrollbar s1, s2;

    private double frequency;
    /**
     * Scales s2's range. With 1 the length slider spans 0 to 10001, and every length formula
     * repeats SCROLLMAX*multiplier so all of them stay consistent.
     */
    private int multiplier;



    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    private static final Font labfont = TheFonts.sanSerif12;
    private static final Font titlefont = TheFonts.bold16;

    private static final int SCROLLMIN = 0;
    /**
     * With a visible amount of 1, AWT limits a scrollbar's value to maximum minus 1, so the usable
     * values run 0..10000.
     */
    private static final int SCROLLMAX = 10001;

    /**
     * Pressing this button runs the text-to-length path in actionPerformed.
     */
    public Button b1;
    /**
     * Both handlers and adjust() mutate this stub. state supplies lineLength and frequency, which
     * are read fresh on every computation.
     */
    private Stub stub;
    private Trans_State state;


    public StubPanel(String titulo, Stub stub, Trans_State state) {

        this.stub = stub;
        this.state = state;

        setBackground(bgcolor);
        this.titulo = titulo;
        this.setLayout(gb);

        titlelabel = new Label(titulo,Label.CENTER);
        titlelabel.setFont(titlefont);

        titlelabel.setForeground(bgcolor);

        lab1 = new Label("Status        ", Label.LEFT);
        lab2 = new Label("Type        ", Label.LEFT);
        lab3 = new Label("Stub Zo [ \u03a9 ]  =      ", Label.RIGHT);
        lab4 = new Label("Position  = ", Label.RIGHT);
        lab5 = new Label("Capacitance  = ", Label.RIGHT);
        lab6 = new Label("Admittance  [ S ] = ", Label.RIGHT);
        lab7 = new Label("   (normalized)   = ", Label.RIGHT);
        spacelabel = new Label("  ", Label.CENTER);


        lab1.setFont(labfont);
        lab2.setFont(labfont);
        lab3.setFont(labfont);
        lab4.setFont(labfont);
        lab5.setFont(labfont);
        lab6.setFont(labfont);
        lab7.setFont(labfont);


        lab1.setForeground(Color.blue);
        lab2.setForeground(Color.blue);
        lab3.setForeground(Color.blue);
        lab4.setForeground(Color.magenta);
        lab5.setForeground(Color.red);
        lab6.setForeground(Color.red);
        lab7.setForeground(Color.red);

        // Shows the starting position in wavelengths with 5 as rounder's second argument. The s1
        // handler later uses 4.
        vlab4 = new Label("   " + MaestroA.rounder(stub.getPosition(),5) + " \u03bb", Label.LEFT);
        // Placeholder text until a slider, checkbox or adjust() computes real values.
        vlab5 = new Label("   0.0 [ F ]", Label.LEFT);
        vlab6 = new Label("   0.0   ( open )", Label.LEFT);
        vlab7 = new Label("   0.0 ", Label.LEFT);

        vlab4.setFont(labfont);
        vlab5.setFont(labfont);
        vlab6.setFont(labfont);
        vlab7.setFont(labfont);

        cgrid1 = new CheckboxGroup();
        cgrid2 = new CheckboxGroup();
        // Start state: Disabled and Capacitance selected, matching lab5's initial "Capacitance"
        // text.
        c1 = new Checkbox("Enabled                      ", cgrid1, false);
        c2 = new Checkbox("Disabled                     ", cgrid1, true);

        c3 = new Checkbox("Capacitance                  ", cgrid2, true);
        c4 = new Checkbox("Inductance                   ", cgrid2, false);

        c1.setBackground(bgcolor);
        c2.setBackground(bgcolor);
        c1.setForeground(Color.blue);
        c2.setForeground(Color.blue);

        c3.setBackground(bgcolor);
        c4.setBackground(bgcolor);
        c3.setForeground(Color.red);
        c4.setForeground(Color.red);

        text1 = new TextField("0.0", 8);
        frequency = 3e9;

        multiplier = 1;

        // Inverse of the s1 handler's mapping: position p gives value 10001*(1 - p/lineLength).
        // With p = lineLength/2 that is (int)5000.5 = 5000, and p = 0 gives 10001, which AWT
        // clamps to 10000.
        s1 = new Scrollbar(Scrollbar.HORIZONTAL, (int) (SCROLLMAX*(1.0 - stub.getPosition()/state.lineLength)), 1, SCROLLMIN, SCROLLMAX);
        // Starts at 10001, which AWT clamps to 10000. That is the value the s2 handler maps to
        // length 0.
        s2 = new Scrollbar(Scrollbar.HORIZONTAL, SCROLLMAX*multiplier - SCROLLMIN, 1, SCROLLMIN, SCROLLMAX*multiplier);

        b1 = new Button("Update");
        b1.setBackground(bgcolor);



        // Each add sits in its own try block. If one component fails, its stack trace is printed
        // and the remaining components are still placed.
        try {
            MaestroG.addComponent(this, lab4, 0, 4, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MaestroG.addComponent(this, lab5, 0, 7, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MaestroG.addComponent(this, spacelabel, 0, 6, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
         try {
            MaestroG.addComponent(this, lab6, 0, 11, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MaestroG.addComponent(this, lab7, 0, 12, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            MaestroG.addComponent(this, c1, 0, 1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MaestroG.addComponent(this, c2, 0, 2, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MaestroG.addComponent(this, c3, 1, 1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MaestroG.addComponent(this, c4, 1, 2, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MaestroG.addComponent(this, s1, 0, 5, 3, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MaestroG.addComponent(this, s2, 0, 8, 3, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MaestroG.addComponent(this, vlab4, 1, 4, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MaestroG.addComponent(this, vlab5, 1, 7, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MaestroG.addComponent(this, text1, 0, 9, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MaestroG.addComponent(this, b1, 0, 10, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MaestroG.addComponent(this, vlab6, 1, 11, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MaestroG.addComponent(this, vlab7, 1, 12, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }




        s1.setBackground(Color.lightGray);
        s2.setBackground(Color.lightGray);

        s1.setForeground(Color.black);
        s2.setForeground(Color.black);

        // Listeners are attached after every component is built. The handlers read c3, c4, text1
        // and all value labels, and all of them exist by this point.
        s1.addAdjustmentListener(this);
        s2.addAdjustmentListener(this);
        b1.addActionListener(this);
        c1.addItemListener(this);
        c2.addItemListener(this);
        c3.addItemListener(this);
        c4.addItemListener(this);



    }

    /**
     * Adds no drawing of its own. The child components render everything shown.
     */
    public void paint(Graphics g) {
    }

    /**
     * Slider handler: s1 only moves the stub. s2 changes the length, then recomputes the value
     * label, text1 and both admittance labels for whichever termination c3/c4 selects.
     */
    public void adjustmentValueChanged(AdjustmentEvent evt){


        if (evt.getSource() == s1) {
         // Value v in 0..10000 maps to position (10000 - v)*lineLength/10000. So v = 0 gives the
         // full line length, and v = 2500 gives 0.75*lineLength.
         stub.setPosition((10000-s1.getValue())*state.lineLength/10000.);
         vlab4.setText("" + MaestroA.rounder(stub.getPosition(),4) + " \u03bb");
        }

        else if(evt.getSource() == s2){
        // With multiplier 1 the length in wavelengths is (10000 - v)*0.25/10000: v = 10000 gives
        // 0, v = 6000 gives 0.1, and v = 0 gives exactly 0.25. The exact equality tests below
        // depend on that exact 0.25.
        stub.setLength((SCROLLMAX*multiplier-SCROLLMIN-1-s2.getValue())*0.25/(SCROLLMAX*multiplier-SCROLLMIN-1));

        if(c3.getState()){
        // Open() runs before getYAsIfOn() so the admittance read matches the capacitance branch.
        stub.Open();
        // Equivalent capacitance C = B/(2πf), where B is Complex.Imaginary of getYAsIfOn() and f
        // is state.frequency. tempcap keeps SI farads; printcap receives the prefixed value.
        double tempcap = Complex.Imaginary(stub.getYAsIfOn())/(2*Math.PI*state.frequency);
        double printcap = Complex.Imaginary(stub.getYAsIfOn())/(2*Math.PI*state.frequency);

        // Picks a prefix by magnitude: pF below 1e-9, then nF, µF, mF, and F from 1 up. For
        // example, 4.7e-8 shows as 47 nF, and text1 gets 47*1e-9, back in farads. Negative values
        // land in the pF branch; NaN matches no branch and leaves both fields unchanged.
        if (tempcap < 1.0e-9){
        printcap = tempcap*1.0e12;
        vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ pF ]");
        text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-12);
        }
        else if(tempcap < 1.0e-6 && tempcap >= 1.0e-9){
        printcap = tempcap*1.0e9;
        vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ nF ]");
        text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-9);
        }
        else if(tempcap < 1.0e-3 && tempcap >= 1.0e-6){
        printcap = tempcap*1.0e6;
        vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ \u00b5F ]");
        text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-6);
        }
        else if(tempcap < 1 && tempcap >= 1.0e-3){
        printcap = tempcap*1.0e3;
        vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ mF ]");
        text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-3);
        }
        else if(tempcap >= 1){

        vlab5.setText(""+MaestroA.rounder(tempcap,5)+" [ F ]");
        text1.setText(""+MaestroA.rounder(printcap,5));
        }



        // Normalized admittance: the imaginary part of Y times the stub's getZchar() value.
        double temp = Complex.Imaginary(Complex.Multiply(stub.getYAsIfOn(),stub.getZchar()));

        // Exact length tests for the open stub: a quarter wavelength shows infinite admittance "(
        // short )", while 0 or half a wavelength shows zero "( open )". These override the text
        // written above.
        if(stub.getLength() == 0.25){
           vlab5.setText("   \u221e   [ F ]");
           vlab6.setText("   \u221e  ( short )");
           vlab7.setText("   \u221e ");
        }
        else if(stub.getLength() == 0 || stub.getLength() == 0.5){
           vlab6.setText("   0.0   ( open )");
           vlab7.setText("   0.0 ");
        }
        else{

            // The sign is printed as a separate "- j" or " j" prefix ahead of the magnitude. Here
            // the normalized value uses 12 as rounder's argument; the other paths use 8.
            if (temp < 0){
            vlab6.setText("- j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn())*-1,8));
            vlab7.setText("- j "+MaestroA.rounder(temp*-1,12));
            }
            else{
            vlab6.setText(" j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn()),8));
            vlab7.setText(" j "+MaestroA.rounder(temp,8));
            }
       }
       }
      else if(c4.getState()){
        // Short termination: L = -1/(B·2πf), so a negative B yields a positive inductance. For
        // example, B = -0.01 S at f = 1e9 gives 1/(6.283e7) ≈ 15.9 nH.
        stub.Short();
        double tempinduc = 1.0/(Complex.Imaginary(stub.getYAsIfOn())*(-2*Math.PI*state.frequency));
        double printinduc = 1.0/(Complex.Imaginary(stub.getYAsIfOn())*(-2*Math.PI*state.frequency));

        if (tempinduc < 1.0e-9){
        printinduc = tempinduc*1.0e12;
        vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ pH ]");
         text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-12);
        }
        else if(tempinduc < 1.0e-6 && tempinduc >= 1.0e-9){
        printinduc = tempinduc*1.0e9;
        vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ nH ]");
         text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-9);
        }
        else if(tempinduc < 1.0e-3 && tempinduc >= 1.0e-6){
        printinduc = tempinduc*1.0e6;
        vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ \u00b5H ]");
         text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-6);
        }
        else if(tempinduc < 1 && tempinduc >= 1.0e-3){
        printinduc = tempinduc*1.0e3;
        vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ mH ]");
         text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-3);
        }
        else if(tempinduc >= 1){

        vlab5.setText(""+MaestroA.rounder(tempinduc,5)+" [ H ]");
        text1.setText(""+MaestroA.rounder(printinduc,5));
        }



        double temp = Complex.Imaginary(Complex.Multiply(stub.getYAsIfOn(),stub.getZchar()));

        // For the shorted stub the special lengths swap: 0 and 0.5 show infinite admittance, and
        // 0.25 shows zero with an infinite inductance.
        if(stub.getLength() == 0 || stub.getLength() == 0.5){
           vlab6.setText("   \u221e   ( short )");
           vlab7.setText("   \u221e ");
        }
        else if(stub.getLength() == 0.25){
           vlab5.setText("   \u221e   [ H ]");
           vlab6.setText("   0.0   ( open )");
           vlab7.setText("   0.0 ");
        }
        else{
            if (temp < 0){
            vlab6.setText("- j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn())*-1,8));
            vlab7.setText("- j "+MaestroA.rounder(temp*-1,8));
            }
            else{
            vlab6.setText(" j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn()),8));
            vlab7.setText(" j "+MaestroA.rounder(temp,8));
            }
       }
      }
      }


    }

    /**
     * Handles the Update button: parses text1 as an SI capacitance or inductance, shows the ideal
     * admittance for it, and converts it into a stub length through s2. Action events from any
     * other source take the trailing else branch, which recomputes labels from the stub's current
     * length.
     */
    public void actionPerformed(ActionEvent evt){

        // In this branch text1 must hold text that Double.valueOf accepts. Otherwise a
        // NumberFormatException ends the handler before any stub call.
        if (evt.getSource() == b1 ){
            // Aqui hay que conseguir el numero tipeado en el casillero
            // e introducirlo como si hubira sido escrollbareado

            double tempstub = Double.valueOf(text1.getText()).doubleValue();
            if(c4.getState()){
            stub.Short();

                // A negative entry is reset to 0 and the field rewritten, so the atan below gets a
                // non-negative argument and the length stays within 0..0.25.
                if (tempstub < 0){
                tempstub = 0.;
                text1.setText("0.0");
                }
            double tempinduc = tempstub;
            double printinduc = tempstub;


            // Ideal inductor values, computed from the typed number rather than from the stub: Y =
            // -j/(2πfL), and normalized -j·getZchar()/(2πfL). An entry of 0 divides by zero and
            // prints infinity.
            vlab6.setText(" -j "+MaestroA.rounder(1/(tempinduc*2*Math.PI*state.frequency),8));
            vlab7.setText(" -j "+MaestroA.rounder(stub.getZchar()/(tempinduc*2*Math.PI*state.frequency),8));

            // Same prefix ladder as the slider path, but only vlab5 changes; text1 keeps what was
            // typed.
            if (tempinduc < 1.0e-9){
            printinduc = tempinduc*1.0e12;
            vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ pH ]");
            }
            else if(tempinduc < 1.0e-6 && tempinduc >= 1.0e-9){
            printinduc = tempinduc*1.0e9;
            vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ nH ]");
            }
            else if(tempinduc < 1.0e-3 && tempinduc >= 1.0e-6){
            printinduc = tempinduc*1.0e6;
            vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ \u00b5H ]");
            }
            else if(tempinduc < 1 && tempinduc >= 1.0e-3){
            printinduc = tempinduc*1.0e3;
            vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ mH ]");
            }
            else if(tempinduc >= 1){
            vlab5.setText(""+MaestroA.rounder(tempinduc,5)+" [ H ]");
            }

            // Inverts the shorted-stub relation: length = atan(2πfL/Zchar)/(2π), which lies in
            // 0..0.25 for L ≥ 0. For example, when 2πfL equals Zchar, atan(1) = π/4 gives 0.125.
            double lengthstub = (Math.atan(tempinduc*2.*Math.PI*(state.frequency)/(stub.getZchar()))/(2*Math.PI));
            // Maps the length onto s2 as v = 10000 - 10000*length/0.25, so 0.125 gives 5000. The
            // int cast truncates toward zero.
            s2.setValue((int)(SCROLLMAX*multiplier-SCROLLMIN-1-(SCROLLMAX*multiplier-SCROLLMIN-1)*lengthstub/0.25));
            // Reads the length back from the slider value, so the stub holds the same quantized
            // length the s2 handler would compute; v = 5000 returns 0.125.
            stub.setLength((SCROLLMAX*multiplier-SCROLLMIN-1-s2.getValue())*0.25/(SCROLLMAX*multiplier-SCROLLMIN-1));
            }
            else if(c3.getState()){
            stub.Open();
                // Same clamp as the inductance path: a negative capacitance is replaced by 0
                // before any formula uses it.
                if (tempstub < 0){
                tempstub = 0.;
                text1.setText("0.0");
                }
            double tempcap = tempstub;
            double printcap = tempstub;

             // Ideal capacitor values: Y = j·2πfC, and normalized j·Zchar·2πfC. No division is
             // involved, so an entry of 0 shows 0.
             vlab6.setText(" j "+MaestroA.rounder(tempcap*2*Math.PI*state.frequency,8));
             vlab7.setText(" j "+MaestroA.rounder(stub.getZchar()*(tempcap*2*Math.PI*state.frequency),8));


             if (tempcap < 1.0e-9){
             printcap = tempcap*1.0e12;
             vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ pF ]");
             }
             else if(tempcap < 1.0e-6 && tempcap >= 1.0e-9){
             printcap = tempcap*1.0e9;
             vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ nF ]");
             }
             else if(tempcap < 1.0e-3 && tempcap >= 1.0e-6){
             printcap = tempcap*1.0e6;
             vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ \u00b5F ]");
             }
             else if(tempcap < 1 && tempcap >= 1.0e-3){
             printcap = tempcap*1.0e3;
             vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ mF ]");
             }
             else if(tempcap >= 1){
             vlab5.setText(""+MaestroA.rounder(tempcap,5)+" [ F ]");
             }

             // Open-stub inverse: length = atan(Zchar·2πfC)/(2π). A product of 1 gives 0.125 and
             // slider value 5000, just as in the inductance case.
             double lengthstub = (Math.atan(stub.getZchar()*tempcap*2.*Math.PI*(state.frequency))/(2*Math.PI));
             s2.setValue((int)(SCROLLMAX*multiplier-SCROLLMIN-1-(SCROLLMAX*multiplier-SCROLLMIN-1)*lengthstub/0.25));
             stub.setLength((SCROLLMAX*multiplier-SCROLLMIN-1-s2.getValue())*0.25/(SCROLLMAX*multiplier-SCROLLMIN-1));

            }
        }
        else if (c3.getState()){
            stub.Open();

            if(c3.getState()){
                double tempcap = Complex.Imaginary(stub.getYAsIfOn())/(2*Math.PI*state.frequency);
                double printcap = Complex.Imaginary(stub.getYAsIfOn())/(2*Math.PI*state.frequency);

                if (tempcap < 1.0e-9){
                printcap = tempcap*1.0e12;
                vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ pF ]");
                text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-12);
                }
                else if(tempcap < 1.0e-6 && tempcap >= 1.0e-9){
                printcap = tempcap*1.0e9;
                vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ nF ]");
                text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-9);
                }
                else if(tempcap < 1.0e-3 && tempcap >= 1.0e-6){
                printcap = tempcap*1.0e6;
                vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ \u00b5F ]");
                text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-6);
                }
                else if(tempcap < 1 && tempcap >= 1.0e-3){
                printcap = tempcap*1.0e3;
                vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ mF ]");
                text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-3);
                }
                else if(tempcap >= 1){

                vlab5.setText(""+MaestroA.rounder(tempcap,5)+" [ F ]");
                text1.setText(""+MaestroA.rounder(printcap,5));
                }



                double temp = Complex.Imaginary(Complex.Multiply(stub.getYAsIfOn(),stub.getZchar()));

                if(stub.getLength()==0.25){
                   vlab5.setText("   \u221e   [ F ]");
                   vlab6.setText("   \u221e  ( short )");
                   vlab7.setText("   \u221e ");
                }
                else if(stub.getLength() == 0 || stub.getLength() == 0.5){
                   vlab6.setText("   0.0   ( open )");
                   vlab7.setText("   0.0 ");
                }
                else{
                    if (temp < 0){
                    vlab6.setText("- j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn())*-1,8));
                    vlab7.setText("- j "+MaestroA.rounder(temp*-1,8));
                    }
                    else{
                    vlab6.setText(" j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn()),8));
                    vlab7.setText(" j "+MaestroA.rounder(temp,8));
                    }
                }

                // Recomputes the same normalized value and reapplies the length tests. At 0.25
                // this pass does not touch vlab5, so vlab5 keeps the infinity written just above.
                temp = Complex.Imaginary(Complex.Multiply(stub.getYAsIfOn(),stub.getZchar()));


                if(stub.getLength() == 0.25){
                   vlab6.setText("   \u221e   ( short )");
                   vlab7.setText("   \u221e ");
                }
                else if(stub.getLength() == 0 || stub.getLength() ==0.5){
                   vlab6.setText("   0.0   ( open )");
                   vlab7.setText("   0.0 ");
                }
                else{
                    if (temp < 0){
                    vlab6.setText("- j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn())*-1,8));
                    vlab7.setText("- j "+MaestroA.rounder(temp*-1,8));
                    }
                    else{
                    vlab6.setText(" j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn()),8));
                    vlab7.setText(" j "+MaestroA.rounder(temp,8));
                    }
               }
            }

      else if(c4.getState()){
          stub.Short();
          double tempinduc = 1.0/(Complex.Imaginary(stub.getYAsIfOn())*(-2*Math.PI*state.frequency));
          double printinduc = 1.0/(Complex.Imaginary(stub.getYAsIfOn())*(-2*Math.PI*state.frequency));

          if (tempinduc < 1.0e-9){
          printinduc = tempinduc*1.0e12;
          vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ pH ]");
           text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-12);
          }
          else if(tempinduc < 1.0e-6 && tempinduc >= 1.0e-9){
          printinduc = tempinduc*1.0e9;
          vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ nH ]");
           text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-9);
          }
          else if(tempinduc < 1.0e-3 && tempinduc >= 1.0e-6){
          printinduc = tempinduc*1.0e6;
          vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ \u00b5H ]");
           text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-6);
          }
          else if(tempinduc < 1 && tempinduc >= 1.0e-3){
          printinduc = tempinduc*1.0e3;
          vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ mH ]");
           text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-3);
          }
          else if(tempinduc >= 1){

          vlab5.setText(""+MaestroA.rounder(tempinduc,5)+" [ H ]");
          text1.setText(""+MaestroA.rounder(printinduc,5));
          }

          stub.Short();

          double temp = Complex.Imaginary(Complex.Multiply(stub.getYAsIfOn(),stub.getZchar()));

          if(stub.getLength() == 0 || stub.getLength() == 0.5){
             vlab6.setText("   \u221e   ( short )");
             vlab7.setText("   \u221e ");
          }
          else if(stub.getLength() == 0.25){
             vlab5.setText("   \u221e   [ H ]");
             vlab6.setText("   0.0   ( open )");
             vlab7.setText("   0.0 ");
          }
          else{
              if (temp < 0){
              vlab6.setText("- j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn())*-1,8));
              vlab7.setText("- j "+MaestroA.rounder(temp*-1,8));
              }
              else{
              vlab6.setText(" j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn()),8));
              vlab7.setText(" j "+MaestroA.rounder(temp,8));
              }
         }

          temp = Complex.Imaginary(Complex.Multiply(stub.getYAsIfOn(),stub.getZchar()));


          if(stub.getLength() == 0 || stub.getLength() ==0.5){
             vlab6.setText("   \u221e   ( short )");
             vlab7.setText("   \u221e ");
          }
          else if(stub.getLength() == 0.25){
             vlab6.setText("   0.0   ( open )");
             vlab7.setText("   0.0 ");
          }
          else{
              if (temp < 0){
              vlab6.setText("- j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn())*-1,8));
              vlab7.setText("- j "+MaestroA.rounder(temp*-1,8));
              }
              else{
              vlab6.setText(" j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn()),8));
              vlab7.setText(" j "+MaestroA.rounder(temp,8));
              }
         }


      }
        }


    }


    /**
     * Checkbox handler. Switching c3/c4 relabels lab5, calls Open() or Short(), and refreshes
     * vlab5, text1 and both admittance labels for the current length. Switching c1/c2 only calls
     * stub.isEnable.
     */
    public void itemStateChanged(ItemEvent evt) {
      evt.getItemSelectable();

      if (evt.getSource() == c3 || evt.getSource() == c4){

       if(c3.getState()){

            lab5.setText("Capacitance  = ");
            stub.Open();

            double tempcap = Complex.Imaginary(stub.getYAsIfOn())/(2*Math.PI*state.frequency);
            double printcap = Complex.Imaginary(stub.getYAsIfOn())/(2*Math.PI*state.frequency);

            if (tempcap < 1.0e-9){
            printcap = tempcap*1.0e12;
            vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ pF ]");
            text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-12);
            }
            else if(tempcap < 1.0e-6 && tempcap >= 1.0e-9){
            printcap = tempcap*1.0e9;
            vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ nF ]");
            text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-9);
            }
            else if(tempcap < 1.0e-3 && tempcap >= 1.0e-6){
            printcap = tempcap*1.0e6;
            vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ \u00b5F ]");
            text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-6);
            }
            else if(tempcap < 1 && tempcap >= 1.0e-3){
            printcap = tempcap*1.0e3;
            vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ mF ]");
            text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-3);
            }
            else if(tempcap >= 1){

            vlab5.setText(""+MaestroA.rounder(tempcap,5)+" [ F ]");
            text1.setText(""+MaestroA.rounder(printcap,5));
            }



            double temp = Complex.Imaginary(Complex.Multiply(stub.getYAsIfOn(),stub.getZchar()));

            // Quarter-wave open stub: infinite capacitance and admittance replace the values
            // written just above.
            if(stub.getLength() == 0.25){
               vlab5.setText("   \u221e   [ F ]");
               vlab6.setText("   \u221e   ( short )");
               vlab7.setText("   \u221e ");
            }
            else if(stub.getLength() == 0 || stub.getLength() == 0.5){
               vlab6.setText("   0.0   ( open )");
               vlab7.setText("   0.0 ");
            }
            else{
                if (temp < 0){
                vlab6.setText("- j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn())*-1,8));
                vlab7.setText("- j "+MaestroA.rounder(temp*-1,8));
                }
                else{
                vlab6.setText(" j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn()),8));
                vlab7.setText(" j "+MaestroA.rounder(temp,8));
                }
           }



          }

        else if(c4.getState()){

        lab5.setText(" Inductance  = ");

        stub.Short();
        // Same inductance formula as the slider path, L = -1/(B·2πf), with B taken after Short().
        double tempinduc = 1.0/(Complex.Imaginary(stub.getYAsIfOn())*(-2*Math.PI*state.frequency));
        double printinduc = 1.0/(Complex.Imaginary(stub.getYAsIfOn())*(-2*Math.PI*state.frequency));


        if (tempinduc < 1.0e-9){
        printinduc = tempinduc*1.0e12;
        vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ pH ]");
        text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-12);
        }
        else if(tempinduc < 1.0e-6 && tempinduc >= 1.0e-9){
        printinduc = tempinduc*1.0e9;
        vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ nH ]");
        text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-9);
        }
        else if(tempinduc < 1.0e-3 && tempinduc >= 1.0e-6){
        printinduc = tempinduc*1.0e6;
        vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ \u00b5H ]");
        text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-6);
        }
        else if(tempinduc < 1 && tempinduc >= 1.0e-3){
        printinduc = tempinduc*1.0e3;
        vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ mH ]");
        text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-3);
        }
        else if(tempinduc >= 1){

        vlab5.setText(""+MaestroA.rounder(tempinduc,5)+" [ H ]");
        text1.setText(""+MaestroA.rounder(printinduc,5));
        }


        double temp = Complex.Imaginary(Complex.Multiply(stub.getYAsIfOn(),stub.getZchar()));

        // Shorted stub: 0 or 0.5 wavelength shows infinite admittance, and 0.25 shows zero
        // admittance with infinite inductance.
        if(stub.getLength() == 0 || stub.getLength() == 0.5){
           vlab6.setText("   \u221e   ( short )");
           vlab7.setText("   \u221e ");
        }
        else if(stub.getLength() == 0.25){
           vlab5.setText("   \u221e   [ H ]");
           vlab6.setText("   0.0   ( open )");
           vlab7.setText("   0.0 ");
        }
        else{
            if (temp < 0){
            vlab6.setText("- j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn())*-1,8));
            vlab7.setText("- j "+MaestroA.rounder(temp*-1,8));
            }
            else{
            vlab6.setText(" j "+MaestroA.rounder(Complex.Imaginary(stub.getYAsIfOn()),8));
            vlab7.setText(" j "+MaestroA.rounder(temp,8));
            }
       }
      }
      }
      // The enable pair is tested separately from the termination pair; whichever of c1/c2 is
      // selected decides the argument to isEnable.
      if (evt.getSource() == c1 || evt.getSource() == c2){

      if(c1.getState()){
       stub.isEnable(true);
      }
      else if(c2.getState()){
       stub.isEnable(false);
      }
      }

    }

    /**
     * Refreshes only vlab5 and text1 from the stub's current length and selected termination; the
     * admittance labels keep their text. Open() or Short() is called first so getYAsIfOn() matches
     * the checkbox.
     */
    public void adjust(){
        if (c3.getState()){
        stub.Open();
        double tempcap = Complex.Imaginary(stub.getYAsIfOn())/(2*Math.PI*state.frequency);
        double printcap = Complex.Imaginary(stub.getYAsIfOn())/(2*Math.PI*state.frequency);

        if (tempcap < 1.0e-9){
        printcap = tempcap*1.0e12;
        vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ pF ]");
        text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-12);
        }
        else if(tempcap < 1.0e-6 && tempcap >= 1.0e-9){
        printcap = tempcap*1.0e9;
        vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ nF ]");
        text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-9);
        }
        else if(tempcap < 1.0e-3 && tempcap >= 1.0e-6){
        printcap = tempcap*1.0e6;
        vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ \u00b5F ]");
        text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-6);
        }
        else if(tempcap < 1 && tempcap >= 1.0e-3){
        printcap = tempcap*1.0e3;
        vlab5.setText(""+MaestroA.rounder(printcap,5)+" [ mF ]");
        text1.setText(""+MaestroA.rounder(printcap,5)*1.0e-3);
        }
        else if(tempcap >= 1 && stub.getLength() != 0.25){
        vlab5.setText(""+MaestroA.rounder(tempcap,5)+" [ F ]");
        text1.setText(""+MaestroA.rounder(printcap,5));
        }else if(stub.getLength() == 0.25){
        vlab5.setText("   \u221e   [ F ]");
        }

        }
        else if(c4.getState()){

        stub.Short();
        // Inductance from the current stub, L = -1/(B·2πf), written to the same prefix ladder as
        // the other paths.
        double tempinduc = 1.0/(Complex.Imaginary(stub.getYAsIfOn())*(-2*Math.PI*state.frequency));
        double printinduc = 1.0/(Complex.Imaginary(stub.getYAsIfOn())*(-2*Math.PI*state.frequency));


        if (tempinduc < 1.0e-9){
        printinduc = tempinduc*1.0e12;
        vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ pH ]");
        text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-12);
        }
        else if(tempinduc < 1.0e-6 && tempinduc >= 1.0e-9){
        printinduc = tempinduc*1.0e9;
        vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ nH ]");
        text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-9);
        }
        else if(tempinduc < 1.0e-3 && tempinduc >= 1.0e-6){
        printinduc = tempinduc*1.0e6;
        vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ \u00b5H ]");
        text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-6);
        }
        else if(tempinduc < 1 && tempinduc >= 1.0e-3){
        printinduc = tempinduc*1.0e3;
        vlab5.setText(""+MaestroA.rounder(printinduc,5)+" [ mH ]");
        text1.setText(""+MaestroA.rounder(printinduc,5)*1.0e-3);
        }
        else if(tempinduc >= 1 && stub.getLength() != 0.25){

        vlab5.setText(""+MaestroA.rounder(tempinduc,5)+" [ H ]");
        text1.setText(""+MaestroA.rounder(printinduc,5));
        }else if(stub.getLength() == 0.25){
        vlab5.setText("   \u221e   [ H ]");
        }
       }

    }



}
