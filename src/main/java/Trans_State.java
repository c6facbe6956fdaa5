import java.awt.Font;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class Trans_State {


	//##### transmission line time-dependent variables ############
	public double xpos;//desired position along line	
	public double lineLength;//line length in millimeters	
	public double xmesh;//distance between lattice points in meters
	public double frequency;//frequency in Hz	
	public double epsilon_r;//relative permittivity
	public double mu_r;//relative permeability	
	public double lineZ0;//characteristic impedance
	public double Vg;//Voltage of generator
	public double Rg;//internal resistance of generator
	public double VScale;//Scale for Voltage
	public double IScale;//Scale for Current
	public double PScale;//Scale for Power
	public double VScaleFlag;//Scaling Constants
	public double IScaleFlag;
	public double PScaleFlag;
	public Complex ZL;//complex load impedance at end
	public Complex maximum1;//maximum Voltage
	public Complex YL;//complex load admittance at end
	public Complex maximum2;//maximum Current
	public double Capacitance;//load capacitance
	public double Resistance;//load resistance
	public double Conductance;//load conductance - needed to handle the Y domain
	/**
	 * Example: 1.85e-4 m at 3e8 m/s gives 6.17e-13 s per step.
	 */
	public double xratio;//travel time across one lattice step, xmesh/velocity_phase
	public double T_c;//characteristic RC time
	public double RiseTime;//rise time of Vg
	public double FiftyPerCentDelay;//time delay associated with 50% input to output
	public double Delay;//percent delay from input to output
	public double Delay2;//percent delay from input to output
	public double[] Pw;
	public double ReflectionGenerator;//generator reflection coefficient
	public double TransmissionGenerator;//generator transmission 
	public double T_period;//one-way travel time along the line
	public double velocity_phase;//phase velocity
	public double Vtplus;//rms plus Voltage
	public double Itplus;//rms plus Current
	public double DeltaT;//time step for timescan
	public Stub stub[];

	public CircuitCanvas ccan;

	public boolean is_Load_Ztype;//true for impedance type load, false for admittance type load
	public boolean SwitchIsOpen;//true if switch is open, f is closed
	public boolean IsStepOn;//true if step voltage is used, false to turn it off
	public boolean Is_Millimeter;//true if linelength in Millimeter is used, false if line is in Meters
	public boolean IsTransient1;//true if transient1 is used, false if transient2 is used

	//load in Reduced Data Table
	 Complex[] Voltage;//Voltage
	 Complex[] Current; //Current
	 Complex[] Impedance;//Impedance
	 Complex[] Admittance;//Admittance
	 //load in results
	 double GammaLoad;//load reflection coefficient
	 double GammaInput;//generator reflection coefficient
	 double Vdivider;//voltage divider
	 double Idivider;//current divider

	//transient paramters
	double Vold,Iold,Pold,Vnew,Inew;//old Voltage, old Current and new Voltage and Current
	double Vold2;//old Voltage associated with Pulse
	double Vnew2;//new Voltage associated with Pulse
	double Iold2;//old Current associated with Pulse
	double Inew2;//new Current associated with Pulse
	
	//arrays to hold time scans
	public double[] Time_Voltage;
	public double[] Time_Current;
	public double[] Time_Power;
	public double Vinfinity;//Voltage at time = infinity
	public double Iinfinity;//Current at time = infinity
	public double Pinfinity;//Power at time = infinity

	//Space paramaters X axis, Values axis, Y axis
	double x[], y1[], y2[], y2V[], y2I[],yclean[];

	/**
	 * Lattice points along the line and samples in each time scan. 541 gives 540 intervals.
	 */
	public static final int NPoints = 541;
	public int NTime;
	public int NTime2;
	public int ctime;//ctime = current time  
	public int reset;//reset for 2L/v_phase
	public int dtime;//dtime = delta time 
	/**
	 * 0 is the line start and 540 the far (load) end, as used by the scans.
	 */
	public int ilocation;//lattice index of xpos on the transmission line, 0 to 540

	Complex timeFactor;


	//##### transmission line constants ############
	//complex constant 1
	private static final Complex one = new Complex(1.0, 0.0);
	private static final double epsilon0 = 8.8541878176E-12;//permittivity of free space F/m
	private static final double mu0 = 1.25663706144E-06;//permeability of free space H/m
	private static final double light_velocity = 3.0E8;//velocity of light m/s
	/**
	 * 0.0254 mm per mil.
	 */
	public static final double mil_factor = 0.0254;//millimeters in a mil


	//calendar fields - used to determine days of the week, the month, etc.
	public boolean LicenseExpired;

	public boolean OptionOne,OptionTwo,OptionThree,OptionFour;

	public int this_month,today_week, this_year, this_hour, this_minute,
	today_month, today_year, this_zone, saving_time;

	GregorianCalendar Greg = new GregorianCalendar();

	//###### Fonts #######
	//Base Fonts
	public Font ttfFont, sanSerifFont, serifFont, symbolFont, italicFont;

	/**
	 * Defaults: 100 mm, 50 ohm line, 200 ohm generator, 100 ohm load, 1 V step. ignition() at the
	 * end recomputes every derived value, so the values computed before it here are overwritten.
	 */
	public Trans_State() {   
		//##### transmission line time-dependent variables ############
		this.frequency = 1.0;
		this.epsilon_r = 1.0;
		this.mu_r = 1.0;

		this.lineLength = 100.0;
		// 540 intervals give 541 points, matching NPoints and the arrays sized 540+1.
		this.xmesh = lineLength*1E-03/540.0;
		this.xpos = lineLength;
		this.lineZ0 = 50.0;

		this.YL = new Complex(0.01,0.0);//Y example
		this.ZL = new Complex(100.0,0.0);//Z example

		this.Capacitance = 1.0E-12;
		this.Resistance = 100.0;//Z example
		this.Conductance = 0.01;//Y example
		this.Vg = 1.0;//Voltage of generator

		this.Rg = 200.0;
		this.is_Load_Ztype = true;//switches between Z type and Y type
		this.SwitchIsOpen = true;
		this.IsStepOn = true;
		this.RiseTime = 5.0E-16;

		this.Is_Millimeter = true;//true if linelength in Millimeter is used, false if Meter is used. Default is true.
		this.IsTransient1 = true;//true if using method 1, false if using method 2

		VScaleFlag = 1.0;IScaleFlag = 1.0; PScaleFlag = 1.0;

		VScale = Vg;
		IScale = Vg/lineZ0;
		PScale = Vg*Vg/lineZ0;

		T_c = Capacitance*lineZ0;//characteristic RC time

		Voltage = new Complex[540+1];//stores Voltage
		Current = new Complex[540+1];//stores Current
		Impedance = new Complex[540+1];//stores Impedance
		Admittance = new Complex[540+1];//stores Admittance

		GammaLoad = (Resistance - lineZ0)/(Resistance + lineZ0);//reflection coefficient
		GammaInput = (Rg - lineZ0)/(Rg + lineZ0);//reflection coefficient

		Vdivider = Vg*lineZ0/(Rg + lineZ0);//Input Voltage
		Idivider = Vg/(Rg + lineZ0);//Input Current

		x = new double[NPoints];//x axis
		y1 = new double[NPoints];//y axis
		y2 = new double[NPoints];//y axis

		y2V = new double[NPoints];
		y2I = new double[NPoints];
		yclean = new double[NPoints];

		Time_Voltage = new double[NPoints];//stores time vs Voltage
		Time_Current = new double[NPoints];//stores time vs Current
		Time_Power = new double[NPoints];//stores time vs Power

		ilocation = 540;//closest to load

		NTime = 360;//# of timesteps within T_period
		NTime2 = 2*NTime;//needed for transient method


		//Option Selectors
		OptionOne=true;
		OptionTwo=false;
		OptionThree=false;
		OptionFour=false;

		//section for rise time
		velocity_phase = light_velocity/Math.sqrt(epsilon_r);
		T_period = lineLength*1E-03/velocity_phase;//in seconds
		// Subtracting T_c*ln(0.5) adds 0.693*T_c. Example: T_c = 1e-12*50 = 5e-11 s, so the delay
		// is 3.33e-10 + 3.47e-11 = 3.68e-10 s.
		FiftyPerCentDelay = T_period - T_c*Math.log(0.5);
		Delay = FiftyPerCentDelay/(3.0*T_period);
		xratio = xmesh/velocity_phase;

		ctime = 0; //ctime = current time, ctime:counts how fast we go internally 
		reset = 0; // reset counter for 2.0*LineLength/velocity_phase, to reset the algorithm

		// 360 steps per one-way trip, so a round trip is NTime2 = 720 steps, the value reset wraps
		// at.
		DeltaT = T_period/NTime;
		dtime = 10;//dictates how fast we go externally

		//initialize new timeFactor 
		timeFactor = new Complex(Math.cos(2.0*Math.PI*ctime/(NTime)),Math.sin(2.0*Math.PI*ctime/NTime));

		for(int i = 0; i < NPoints; i++){//loads new initial data()
			yclean[i] = 0.0;
		}

		// The transient registers start with the launched wave pending and nothing settled.
		Vnew = Vdivider;
		Inew = Idivider;
		Vold = 0.0;
		Iold = 0.0;
		Pold = 0.0;


		 Vold2 = 0.0;//old Voltage associated with Pulse
		 Vnew2 = 0.0;//new Voltage associated with Pulse
		 Iold2 = 0.0;//old Current associated with Pulse
		 Inew2 = 0.0;//new Current associated with Pulse
		
		Vinfinity = Vg*Resistance/(Rg + Resistance);
		Iinfinity = Vg/(Rg + Resistance);
		Pinfinity = (Vinfinity*Iinfinity);

		// Calendar fields are read once at construction and are not refreshed by ignition().
		this_month = Greg.get(Calendar.MONTH);
		today_week = Greg.get(Calendar.DAY_OF_WEEK); 
		this_year = Greg.get(Calendar.YEAR); 
		this_hour = Greg.get(Calendar.HOUR_OF_DAY); 
		this_minute = Greg.get(Calendar.MINUTE);
		today_month = Greg.get(Calendar.DAY_OF_MONTH); 
		today_year = Greg.get(Calendar.DAY_OF_YEAR); 
		this_zone = Greg.get(Calendar.ZONE_OFFSET); 
		saving_time = Greg.get(Calendar.DST_OFFSET);

		ignition();//starts the changes
	}

	// used to readjust the TLD emulator
	synchronized public void ignition(){	

		//section for transmission line math


		// Only lineLength is scaled, from millimetres to metres, and split into 540 intervals (541
		// lattice points). Example: 100 mm gives 1.85e-4 m per interval.
		xmesh = lineLength*1E-03/540.0;//linelength in meters - if its in millimeters, a factor of 1E-03 is needed

		// Phase velocity uses only epsilon_r. Example: epsilon_r 4 gives 1.5e8 m/s.
		velocity_phase = light_velocity/Math.sqrt(epsilon_r);
		// One-way travel time. Example: 0.1 m at 3e8 m/s gives 3.33e-10 s. DeltaT is 1/360 of it,
		// 9.26e-13 s.
		T_period = lineLength*1E-03/velocity_phase;//in seconds
		T_c = Capacitance*lineZ0;//characteristic RC time
		// Time to cross one lattice interval. It is used to turn a lattice index into a travel
		// time.
		xratio = xmesh/velocity_phase;
		DeltaT = T_period/NTime;


		// Generator reflection coefficient. Rg 200 and Z0 50 give 150/250 = 0.6. A matched
		// generator gives 0, and the rebounds stop after the first reflection.
		GammaInput = (Rg - lineZ0)/(Rg + lineZ0);//reflection coefficient

		// Voltage divider at launch: the line looks like lineZ0 until the first reflection
		// returns. Example: 1*50/250 = 0.2 V and 1/250 = 0.004 A.
		Vdivider = Vg*lineZ0/(Rg + lineZ0);//Input Voltage
		Idivider = Vg/(Rg + lineZ0);//Input Current

		if(is_Load_Ztype){//if Z world is checked do this to find infinity and the load gamma
			
			// Load reflection coefficient. 100 ohm on a 50 ohm line gives 1/3. Resistance 0 gives
			// -1, and Resistance equal to -lineZ0 divides by zero.
			GammaLoad = (Resistance - lineZ0)/(Resistance + lineZ0);//reflection coefficient
			
			// The final values are the DC divider of the generator and the load, ignoring the
			// line. Example: 100/300 = 0.333 V and 1/300 = 0.00333 A.
			Vinfinity = Vg*Resistance/(Rg + Resistance);
			Iinfinity = Vg/(Rg + Resistance);
			Pinfinity = Vinfinity*Iinfinity;
			
		}else{//the Y functionallity
			// Admittance form of the same coefficient. Conductance 0.01 on 50 ohm gives
			// (1-0.5)/(1+0.5) = 1/3, the same as 100 ohm.
			GammaLoad = (1-lineZ0*Conductance)/(1+lineZ0*Conductance);//reflection coefficient
			
			// With Conductance 0 (open load), Vinfinity is Vg and Iinfinity is 0.
			Vinfinity = Vg/(1.0 + Rg*Conductance);
			Iinfinity = Vg*Conductance/(1.0 + Rg*Conductance);
			Pinfinity = Vinfinity*Iinfinity;			
			
		}

		//Vdivider Code
		if(Vdivider > 2.0*Vinfinity){
			VScale = Vinfinity;
			VScaleFlag = 2.0;
		}else{	VScale = Vinfinity; VScaleFlag = 1.0;}
		//IDivider Code
		if(Idivider > 2.0*Iinfinity){
			IScale = Iinfinity;
			IScaleFlag = 2.0;
		}else{IScale = Iinfinity; IScaleFlag = 1.0;}
		//PDivider Code		
		if(Vdivider*Vdivider/lineZ0 > 2.0*Pinfinity){
			PScale = Pinfinity;
			PScaleFlag = 2.0;
		}else{PScale = Vinfinity*Iinfinity; PScaleFlag = 1.0;}


		// Keeps Z and Y consistent from whichever one the user set. Resistance 0 or Conductance 0
		// gives an infinite reciprocal.
		if(is_Load_Ztype){//User wants to use Z world
			ZL = new Complex(Resistance,0.0);//Z example
			Conductance = 1.0/Resistance;
			YL = new Complex(Conductance,0.0);//Y version
		}else{ //user wants to use Y world			
			YL = new Complex(Conductance,0.0);//Y version
			Resistance = 1.0/Conductance;
			ZL = new Complex(Resistance,0.0);//Y version			
		}


		// Maps xpos to a lattice index counted from the far end. xpos = lineLength gives 0 and
		// xpos = 0 gives 540. With lineLength 100 and xpos 25, (75/100)*540 gives 405. The cast
		// truncates toward zero, and no clamp is applied, so xpos must stay within 0..lineLength
		// for the index to stay within 0..540.
		ilocation = (int)(((lineLength-xpos)/lineLength)*540.0);
	}

	/**
	 * reset wraps by subtracting 720 (= NTime2, one round trip of 2*T_period in DeltaT steps), so
	 * after the first call it stays in 1..720. The transient scans treat reset == 720 as the end
	 * of a round trip. With dtime 10 that value is hit every 72 calls. A dtime that does not
	 * divide 720 skips it on some cycles, and the register update is then missed.
	 */
	synchronized public void increment(){ ctime += dtime; 	reset += dtime; 
	if(reset > 720) reset -= 720;
	}//adds dtime to ctime

	/**
	 * Returns to t = 0. The registers keep their values until a scan sees ctime < NTime2 and
	 * relaunches.
	 */
	synchronized public void reset(){ ctime = 0;  reset = 0;}

	synchronized public void setRiseTime(double RiseTime){  this.RiseTime = RiseTime; }


	//This method updates the algorithm
	public void ScanTimeVoltage() {
		double Vplot1 = 0.0;//helper variable
		double Vplot2 = 0.0;//helper variable
		if(IsStepOn){
			for(int i = 0; i < 541;i++){
				x[i] = i*DeltaT;//x time axis
			}

			// The increments form a geometric series. Each one is the previous one times the next
			// reflection coefficient, alternating between load and generator. With the defaults
			// Vdivider = 0.2, GammaLoad = 1/3 and GammaInput = 0.6, this gives DV2 = 0.0667, DV3 =
			// 0.04 and DV4 = 0.0133. The running sums V1..V12 approach Vinfinity = 0.333 when both
			// coefficients have magnitude below 1.
			double DV1 = 0.0;
			double DV2 = Vdivider*GammaLoad;
			double DV3 = DV2*GammaInput;
			double DV4 = DV3*GammaLoad;
			double DV5 = DV4*GammaInput;
			double DV6 = DV5*GammaLoad;
			double DV7 = DV6*GammaInput;
			double DV8 = DV7*GammaLoad;
			double DV9 = DV8*GammaInput;
			double DV10= DV9*GammaLoad;
			double DV11 = DV10*GammaInput;
			double DV12 = DV11*GammaLoad;

			// V1 is the launched level. Each later V adds the next increment, so V12 is the level
			// after twelve transits.
			double V1 = Vdivider + DV1;
			double V2 = V1 + DV2;
			double V3 = V2 + DV3;
			double V4 = V3 + DV4;
			double V5 = V4 + DV5;
			double V6 = V5 + DV6;
			double V7 = V6 + DV7;
			double V8 = V7 + DV8;
			double V9 = V8 + DV9;
			double V10 = V9 + DV10;
			double V11 = V10 + DV11;
			double V12 = V11 + DV12;

			for(int i = 0; i < 541;i++){

				int index1 = 540;
				int index2 = ilocation;

				// Each of the 541 samples advances 8*DeltaT, so the scan spans 540*8 = 4320 DeltaT
				// = 12*T_period (NTime is 360). Events past 13*T_period are never reached.
				double Total_Time = i*8.0*DeltaT;
				double T1 = T_period;
				double T2 = 3.0*T_period;
				double T3 = 5.0*T_period;
				double T4 = 7.0*T_period;
				double T5 = 9.0*T_period;
				double T6 = 11.0*T_period;
				double T7 = 13.0*T_period;

				//induction line
					//			Time 1
				if(Total_Time <= T_period){
					Vplot1 = 0.0;
					//			Time 2
				}else if(Total_Time > T_period && Total_Time <= T2){
					Vplot1 = V2;
					//			Time 3 
				}else if(Total_Time > T2 && Total_Time <= T3){
					Vplot1 = V4;
					//			Time 4
				}else if(Total_Time > T3 && Total_Time <= T4){
					Vplot1 = V6;
					//			Time 5
				}else if(Total_Time > T4 && Total_Time <= T5){
					Vplot1 = V8;
					//			Time 6
				}else if(Total_Time > T5 && Total_Time <= T6){
					Vplot1 = V10;
					//			Time 7
				}else if(Total_Time > T6 && Total_Time <= T7){
					Vplot1 = V12;
				}

				// Samples are stored in reverse (i = 0 goes to index 540), so the curve is written
				// from the last array slot backward.
				y1[541-i-1] = Vplot1;

				//reflection line
				if(index1 == index2){				
					y2[541-i-1] = y1[541-i-1];
				}else{

					// timeFactor1 is the travel time from index 0 to the probe, at
					// ilocation*xratio. timeFactor2 is the remaining time to the end of the line.
					// Arrivals at the probe alternate between gaps of 2*timeFactor1 and
					// 2*timeFactor2.
					double timeFactor1 = index2*xratio;
					double timeFactor2 = T_period - timeFactor1;

					// T1 here is 2*timeFactor2. T2 and later are chained from it, so reordering
					// these lines shifts every later boundary.
					T1 = 2.0*(timeFactor2);
					T2 = T1 + timeFactor1;
					T3 = T2 + 2.0*timeFactor1;
					T4 = T3 + 2.0*timeFactor2;
					T5 = T4 + 2.0*timeFactor1;
					T6 = T5 + 2.0*timeFactor2;
					T7 = T6 + 2.0*timeFactor1;
					double T8 = T7 + 2.0*timeFactor2;
					double T9 = T8 + 2.0*timeFactor1;
					double T10 = T9 + 2.0*timeFactor2;
					double T11 = T10 + 2.0*timeFactor1;
					double T12 = T11 + 2.0*timeFactor2;


					//				Time 1
					if(Total_Time < timeFactor1){
						Vplot1 = 0.0;
						//				Time 2
					}else if(Total_Time >= timeFactor1 && Total_Time < T2){
						Vplot1 = V1;
						//				Time 3
					}else if(Total_Time >= T2 && Total_Time < T3){
						Vplot1 = V2;
						//				Time 4
					}else if(Total_Time >= T3 && Total_Time < T4){
						Vplot1 = V3;
						//				Time 5
					}else if(Total_Time >= T4 && Total_Time < T5){
						Vplot1 = V4;
						//				Time 6
					}else if(Total_Time >= T5 && Total_Time < T6){
						Vplot1 = V5;
						//				Time 7
					}else if(Total_Time >= T6 && Total_Time < T7){
						Vplot1 = V6;
						//Time 8
					}else if(Total_Time >= T7 && Total_Time < T8){
						Vplot1 = V7;
						//Time 9
					}else if(Total_Time >= T8 && Total_Time < T9){
						Vplot1 = V8;
						//Time 10
					}else if(Total_Time >= T9 && Total_Time < T10){
						Vplot1 = V9;
						//Time 11
					}else if(Total_Time >= T10 && Total_Time < T11){
						Vplot1 = V10;
						//Time 12
					}else if(Total_Time >= T11 && Total_Time<T12){
						Vplot1 = V11;
						//Time 13
					}else if(Total_Time >= T12){
						Vplot1 = V12;
					}




					y2[541-i-1] = Vplot1;

					y2V[541-i-1] = Vplot1;//for display

				}//end if(index1 == index2)
			}//end scan
		}else{
			for(int i = 0; i < 541;i++){
				x[i] = i*DeltaT;//x time axis
			}

			double DV1 = 0.0;

			double DV2 = Vdivider*GammaLoad;
			double DV3 = DV2*GammaInput;
			double DV4 = DV3*GammaLoad;
			double DV5 = DV4*GammaInput;
			double DV6 = DV5*GammaLoad;
			double DV7 = DV6*GammaInput;
			double DV8 = DV7*GammaLoad;
			double DV9 = DV8*GammaInput;
			double DV10= DV9*GammaLoad;
			double DV11 = DV10*GammaInput;
			double DV12 = DV11*GammaLoad;

			double V1 = Vdivider + DV1;
			double V2 = V1 + DV2;
			double V3 = V2 + DV3;
			double V4 = V3 + DV4;
			double V5 = V4 + DV5;
			double V6 = V5 + DV6;
			double V7 = V6 + DV7;
			double V8 = V7 + DV8;
			double V9 = V8 + DV9;
			double V10 = V9 + DV10;
			double V11 = V10 + DV11;
			double V12 = V11 + DV12;


			for(int i = 0; i < 541;i++){

				int index1 = 540;
				int index2 = ilocation;

				double Total_Time = i*8.0*DeltaT;
				double T1 = T_period;
				double T2 = 3.0*T_period;
				double T3 = 5.0*T_period;
				double T4 = 7.0*T_period;
				double T5 = 9.0*T_period;
				double T6 = 11.0*T_period;
				double T7 = 13.0*T_period;

				// The pulse is the step minus the same step delayed by RiseTime. Every boundary is
				// therefore shifted by RiseTime and the levels are negated.
				double T1_P = T_period + RiseTime;
				double T2_P = 3.0*T_period + RiseTime;
				double T3_P = 5.0*T_period + RiseTime;
				double T4_P = 7.0*T_period + RiseTime;
				double T5_P = 9.0*T_period + RiseTime;
				double T6_P = 11.0*T_period + RiseTime;
				double T7_P = 13.0*T_period + RiseTime;

				//induction line
					//				Time 1
				if(Total_Time <= T_period){
					Vplot1 = 0.0;
					//		Time 2
				}else if(Total_Time > T_period && Total_Time <= T2){
					Vplot1 = V2;
					//			Time 3 
				}else if(Total_Time > T2 && Total_Time <= T3){
					Vplot1 = V4;
					//				Time 4
				}else if(Total_Time > T3 && Total_Time <= T4){
					Vplot1 = V6;
					//				Time 5
				}else if(Total_Time > T4 && Total_Time <= T5){
					Vplot1 = V8;
					//			Time 6
				}else if(Total_Time > T5 && Total_Time <= T6){
					Vplot1 = V10;
					//			Time 7
				}else if(Total_Time > T6 && Total_Time <= T7){
					Vplot1 = V12;
				}




				if(Total_Time <= T1_P){
					Vplot2 = 0.0;
					//				Time 2
				}else if(Total_Time > T1_P && Total_Time <= T2_P){
					Vplot2 = -V2;
					//			Time 3 
				}else if(Total_Time > T2_P && Total_Time <= T3_P){
					Vplot2 = -V4;
					//					Time 4
				}else if(Total_Time > T3_P && Total_Time <= T4_P){
					Vplot2 = -V6;
					//				Time 5
				}else if(Total_Time > T4_P && Total_Time <= T5_P){
					Vplot2 = -V8;
					//					Time 6
				}else if(Total_Time > T5_P && Total_Time <= T6_P){
					Vplot2 = -V10;
					//					Time 7
				}else if(Total_Time > T6_P && Total_Time <= T7_P){
					Vplot2 = -V12;
				}

				// The plotted pulse is the step level plus the negated, delayed step level. It is
				// nonzero only within RiseTime after each boundary.
				y1[541-i-1] = Vplot1 + Vplot2;


				//reflection line
				if(index1 == index2){				
					y2[541-i-1] = y1[541-i-1];
				}else{

					double timeFactor1 = index2*xratio;
					double timeFactor2 = T_period - timeFactor1;

					T1 = 2.0*(timeFactor2);
					T2 = T1 + timeFactor1;
					T3 = T2 + 2.0*timeFactor1;
					T4 = T3 + 2.0*timeFactor2;
					T5 = T4 + 2.0*timeFactor1;
					T6 = T5 + 2.0*timeFactor2;
					T7 = T6 + 2.0*timeFactor1;
					double T8 = T7 + 2.0*timeFactor2;
					double T9 = T8 + 2.0*timeFactor1;
					double T10 = T9 + 2.0*timeFactor2;
					double T11 = T10 + 2.0*timeFactor1;
					double T12 = T11 + 2.0*timeFactor2;


					// The delayed boundaries are chained from the undelayed T values plus
					// RiseTime, so RiseTime is added once and does not accumulate along the chain.
					T1_P = 2.0*(timeFactor2) + RiseTime;
					T2_P = T1 + timeFactor1 + RiseTime;
					T3_P = T2 + 2.0*timeFactor1 + RiseTime;
					T4_P = T3 + 2.0*timeFactor2 + RiseTime;
					T5_P = T4 + 2.0*timeFactor1 + RiseTime;
					T6_P = T5 + 2.0*timeFactor2 + RiseTime;
					T7_P = T6 + 2.0*timeFactor1 + RiseTime;
					double T8_P = T7 + 2.0*timeFactor2 + RiseTime;
					double T9_P = T8 + 2.0*timeFactor1 + RiseTime;
					double T10_P = T9 + 2.0*timeFactor2 + RiseTime;
					double T11_P = T10 + 2.0*timeFactor1 + RiseTime;
					double T12_P = T11 + 2.0*timeFactor2 + RiseTime;

					//				Time 1
					if(Total_Time < timeFactor1){
						Vplot1 = 0.0;
						//				Time 2
					}else if(Total_Time >= timeFactor1 && Total_Time < T2){
						Vplot1 = V1;
						//				Time 3
					}else if(Total_Time >= T2 && Total_Time < T3){
						Vplot1 = V2;
						//				Time 4
					}else if(Total_Time >= T3 && Total_Time < T4){
						Vplot1 = V3;
						//				Time 5
					}else if(Total_Time >= T4 && Total_Time < T5){
						Vplot1 = V4;
						//				Time 6
					}else if(Total_Time >= T5 && Total_Time < T6){
						Vplot1 = V5;
						//				Time 7
					}else if(Total_Time >= T6 && Total_Time < T7){
						Vplot1 = V6;
						//				Time 8
					}else if(Total_Time >= T7 && Total_Time < T8){
						Vplot1 = V7;
						//				Time 9
					}else if(Total_Time >= T8 && Total_Time < T9){
						Vplot1 = V8;
						//				Time 10
					}else if(Total_Time >= T9 && Total_Time < T10){
						Vplot1 = V9;
						//				Time 11
					}else if(Total_Time >= T10 && Total_Time < T11){
						Vplot1 = V10;
						//				Time 12
					}else if(Total_Time >= T11 && Total_Time<T12){
						Vplot1 = V11;
						//				Time 13
					}else if(Total_Time >= T12){
						Vplot1 = V12;
					}

					if(Total_Time < timeFactor1+RiseTime){
						Vplot2 = 0.0;
						//				Time 2
					}else if(Total_Time >= timeFactor1+RiseTime && Total_Time < T2_P){
						Vplot2 = -V1;
						//				Time 3
					}else if(Total_Time >= T2_P && Total_Time < T3_P){
						Vplot2 = -V2;
						//				Time 4
					}else if(Total_Time >= T3_P && Total_Time < T4_P){
						Vplot2 = -V3;
						//				Time 5
					}else if(Total_Time >= T4_P && Total_Time < T5_P){
						Vplot2 = -V4;
						//				Time 6
					}else if(Total_Time >= T5_P && Total_Time < T6_P){
						Vplot2 = -V5;
						//				Time 7
					}else if(Total_Time >= T6_P && Total_Time < T7_P){
						Vplot2 = -V6;
						//				Time 8
					}else if(Total_Time >= T7_P && Total_Time < T8_P){
						Vplot2 = -V7;
						//				Time 9
					}else if(Total_Time >= T8_P && Total_Time < T9_P){
						Vplot2 = -V8;
						//				Time 10
					}else if(Total_Time >= T9_P && Total_Time < T10_P){
						Vplot2 = -V9;
						//				Time 11
					}else if(Total_Time >= T10_P && Total_Time < T11_P){
						Vplot2 = -V10;
						//				Time 12
					}else if(Total_Time >= T11_P && Total_Time<T12_P){
						Vplot2 = -V11;
						//				Time 13
					}else if(Total_Time >= T12){
						Vplot2 = -V12;
					}



					y2[541-i-1] = Vplot1 + Vplot2;

					y2V[541-i-1] = Vplot1 + Vplot2;//for display

				}//end if(index1 == index2)
			}//end scan

		}
	}
	//END OF ScanTimeVoltage


	//returns the plot range maximum for voltage (1), current (2) or power (3), as a magnitude, so a
	//negative Vg gives the same range as a positive one
	public double getYRangeMax(int i){
		double tmp = 0.0;
		//method call for ignition, no point in doing twice
		ignition();

		if(i == 1){
			// If the launched value overshoots twice the final value, the launch sets the range. A
			// zero final value (a short for voltage, an open for current) falls back to twice the
			// launched value.
			if(Math.abs(Vdivider) > 2.0*Math.abs(Vinfinity) && Vinfinity != 0.0){
				tmp = Vdivider;				
			}else if(Vinfinity == 0.0){
				tmp = 2.0*Vdivider;
			}else{
				tmp = 2.0*Vinfinity;
			}
			return Math.abs(tmp);
		}

		if(i == 2){
			if(Math.abs(Idivider) > 2.0*Math.abs(Iinfinity) && Iinfinity != 0.0){
				tmp = Idivider;
			}else if(Iinfinity == 0.0){
				tmp = 2.0*Idivider;
			}else{
				tmp = 2.0*Iinfinity;
			}

			return Math.abs(tmp);
		}

		if(i == 3){
			// For power, a zero final voltage uses I^2*Z0 and a zero final current uses V^2/Z0,
			// both of the launched wave.
			if(((Vdivider)*(Idivider)) > 2.0*Pinfinity && Pinfinity > 0.0){
				tmp = 2.0*Vdivider*Idivider;
			}else if(Vinfinity == 0.0){
				tmp = 2.0*Idivider*Idivider*lineZ0;
			}else if(Iinfinity == 0.0){
				tmp = 2.0*Vdivider*Vdivider/lineZ0;
			}else{
				tmp = 2.0*Pinfinity;
			}

			return tmp;			
		}		
		return tmp;

	}

	//##########################BEGIN Method ScanTimeCurrent ###############################
	//This method updates the algorithm
	public void ScanTimeCurrent() {
		double Iplot1 = 0.0;//helper variable
		double Iplot2 = 0.0;//helper variable

		if(IsStepOn){
			for(int i = 0; i < 541;i++){
				x[i] = i*DeltaT;//x time axis
			}

			double DV1 = 0.0;
			// Current uses the same series as voltage but starts from Vdivider/lineZ0, and each
			// increment flips sign, because current reflects with the opposite sign.
			double DV2 = -(Vdivider/lineZ0)*GammaLoad;
			double DV3 = -DV2*GammaInput;
			double DV4 = -DV3*GammaLoad;
			double DV5 = -DV4*GammaInput;
			double DV6 = -DV5*GammaLoad;
			double DV7 = -DV6*GammaInput;
			double DV8 = -DV7*GammaLoad;
			double DV9 = -DV8*GammaInput;
			double DV10= -DV9*GammaLoad;
			double DV11 = -DV10*GammaInput;
			double DV12 = -DV11*GammaLoad;

			// V1..V12 here hold currents, not voltages. Example with the defaults: V1 = 0.2/50 =
			// 0.004, and V2 = 0.004 - 0.004/3 = 0.00267.
			double V1 = Vdivider/lineZ0 + DV1;
			double V2 = V1 + DV2;
			double V3 = V2 + DV3;
			double V4 = V3 + DV4;
			double V5 = V4 + DV5;
			double V6 = V5 + DV6;
			double V7 = V6 + DV7;
			double V8 = V7 + DV8;
			double V9 = V8 + DV9;
			double V10 = V9 + DV10;
			double V11 = V10 + DV11;
			double V12 = V11 + DV12;

			for(int i = 0; i < 541;i++){

				int index1 = 540;
				int index2 = ilocation;

				double Total_Time = i*8.0*DeltaT;
				double T1 = T_period;
				double T2 = 3.0*T_period;
				double T3 = 5.0*T_period;
				double T4 = 7.0*T_period;
				double T5 = 9.0*T_period;
				double T6 = 11.0*T_period;
				double T7 = 13.0*T_period;

				//induction line
					//			Time 1
				if(Total_Time <= T_period){
					Iplot1 = 0.0;
					//			Time 2
				}else if(Total_Time > T_period && Total_Time <= T2){
					Iplot1 = V2;
					//			Time 3 
				}else if(Total_Time > T2 && Total_Time <= T3){
					Iplot1 = V4;
					//			Time 4
				}else if(Total_Time > T3 && Total_Time <= T4){
					Iplot1 = V6;
					//			Time 5
				}else if(Total_Time > T4 && Total_Time <= T5){
					Iplot1 = V8;
					//			Time 6
				}else if(Total_Time > T5 && Total_Time <= T6){
					Iplot1 = V10;
					//			Time 7
				}else if(Total_Time > T6 && Total_Time <= T7){
					Iplot1 = V12;
				}

				y1[541-i-1] = Iplot1;

				//reflection line
				if(index1 == index2){				
					y2[541-i-1] = y1[541-i-1];
				}else{

					double timeFactor1 = index2*xratio;
					double timeFactor2 = T_period - timeFactor1;

					T1 = 2.0*(timeFactor2);
					T2 = T1 + timeFactor1;
					T3 = T2 + 2.0*timeFactor1;
					T4 = T3 + 2.0*timeFactor2;
					T5 = T4 + 2.0*timeFactor1;
					T6 = T5 + 2.0*timeFactor2;
					T7 = T6 + 2.0*timeFactor1;
					double T8 = T7 + 2.0*timeFactor2;
					double T9 = T8 + 2.0*timeFactor1;
					double T10 = T9 + 2.0*timeFactor2;
					double T11 = T10 + 2.0*timeFactor1;
					double T12 = T11 + 2.0*timeFactor2;


					//				Time 1
					if(Total_Time < timeFactor1){
						Iplot1 = 0.0;
						//				Time 2
					}else if(Total_Time >= timeFactor1 && Total_Time < T2){
						Iplot1 = V1;
						//				Time 3
					}else if(Total_Time >= T2 && Total_Time < T3){
						Iplot1 = V2;
						//				Time 4
					}else if(Total_Time >= T3 && Total_Time < T4){
						Iplot1 = V3;
						//				Time 5
					}else if(Total_Time >= T4 && Total_Time < T5){
						Iplot1 = V4;
						//				Time 6
					}else if(Total_Time >= T5 && Total_Time < T6){
						Iplot1 = V5;
						//				Time 7
					}else if(Total_Time >= T6 && Total_Time < T7){
						Iplot1 = V6;
						//Time 8
					}else if(Total_Time >= T7 && Total_Time < T8){
						Iplot1 = V7;
						//Time 9
					}else if(Total_Time >= T8 && Total_Time < T9){
						Iplot1 = V8;
						//Time 10
					}else if(Total_Time >= T9 && Total_Time < T10){
						Iplot1 = V9;
						//Time 11
					}else if(Total_Time >= T10 && Total_Time < T11){
						Iplot1 = V10;
						//Time 12
					}else if(Total_Time >= T11 && Total_Time<T12){
						Iplot1 = V11;
						//Time 13
					}else if(Total_Time >= T12){
						Iplot1 = V12;
					}

					y2[541-i-1] = Iplot1;

					y2I[541-i-1] = Iplot1;//for display

				}//end if(index1 == index2)
			}//end scan
		}else{
			for(int i = 0; i < 541;i++){
				x[i] = i*DeltaT;//x time axis
			}

			double DV1 = 0.0;
			double DV2 = -(Vdivider/lineZ0)*GammaLoad;
			double DV3 = -DV2*GammaInput;
			double DV4 = -DV3*GammaLoad;
			double DV5 = -DV4*GammaInput;
			double DV6 = -DV5*GammaLoad;
			double DV7 = -DV6*GammaInput;
			double DV8 = -DV7*GammaLoad;
			double DV9 = -DV8*GammaInput;
			double DV10= -DV9*GammaLoad;
			double DV11 = -DV10*GammaInput;
			double DV12 = -DV11*GammaLoad;

			double V1 = Vdivider/lineZ0+ DV1;
			double V2 = V1 + DV2;
			double V3 = V2 + DV3;
			double V4 = V3 + DV4;
			double V5 = V4 + DV5;
			double V6 = V5 + DV6;
			double V7 = V6 + DV7;
			double V8 = V7 + DV8;
			double V9 = V8 + DV9;
			double V10 = V9 + DV10;
			double V11 = V10 + DV11;
			double V12 = V11 + DV12;


			for(int i = 0; i < 541;i++){

				int index1 = 540;
				int index2 = ilocation;

				double Total_Time = i*8.0*DeltaT;
				double T1 = T_period;
				double T2 = 3.0*T_period;
				double T3 = 5.0*T_period;
				double T4 = 7.0*T_period;
				double T5 = 9.0*T_period;
				double T6 = 11.0*T_period;
				double T7 = 13.0*T_period;

				double T1_P = T_period + RiseTime;
				double T2_P = 3.0*T_period + RiseTime;
				double T3_P = 5.0*T_period + RiseTime;
				double T4_P = 7.0*T_period + RiseTime;
				double T5_P = 9.0*T_period + RiseTime;
				double T6_P = 11.0*T_period + RiseTime;
				double T7_P = 13.0*T_period + RiseTime;

				//induction line
					//				Time 1
				if(Total_Time <= T_period){
					Iplot1 = 0.0;
					//		Time 2
				}else if(Total_Time > T_period && Total_Time <= T2){
					Iplot1 = V2;
					//			Time 3 
				}else if(Total_Time > T2 && Total_Time <= T3){
					Iplot1 = V4;
					//				Time 4
				}else if(Total_Time > T3 && Total_Time <= T4){
					Iplot1 = V6;
					//				Time 5
				}else if(Total_Time > T4 && Total_Time <= T5){
					Iplot1 = V8;
					//			Time 6
				}else if(Total_Time > T5 && Total_Time <= T6){
					Iplot1 = V10;
					//			Time 7
				}else if(Total_Time > T6 && Total_Time <= T7){
					Iplot1 = V12;
				}




				if(Total_Time <= T1_P){
					Iplot2 = 0.0;
					//				Time 2
				}else if(Total_Time > T1_P && Total_Time <= T2_P){
					Iplot2 = -V2;
					//			Time 3 
				}else if(Total_Time > T2_P && Total_Time <= T3_P){
					Iplot2 = -V4;
					//					Time 4
				}else if(Total_Time > T3_P && Total_Time <= T4_P){
					Iplot2 = -V6;
					//				Time 5
				}else if(Total_Time > T4_P && Total_Time <= T5_P){
					Iplot2 = -V8;
					//					Time 6
				}else if(Total_Time > T5_P && Total_Time <= T6_P){
					Iplot2 = -V10;
					//					Time 7
				}else if(Total_Time > T6_P && Total_Time <= T7_P){
					Iplot2 = -V12;
				}

				y1[541-i-1] = Iplot1 + Iplot2;


				//reflection line
				if(index1 == index2){				
					y2[541-i-1] = y1[541-i-1];
				}else{

					double timeFactor1 = index2*xratio;
					double timeFactor2 = T_period - timeFactor1;

					T1 = 2.0*(timeFactor2);
					T2 = T1 + timeFactor1;
					T3 = T2 + 2.0*timeFactor1;
					T4 = T3 + 2.0*timeFactor2;
					T5 = T4 + 2.0*timeFactor1;
					T6 = T5 + 2.0*timeFactor2;
					T7 = T6 + 2.0*timeFactor1;
					double T8 = T7 + 2.0*timeFactor2;
					double T9 = T8 + 2.0*timeFactor1;
					double T10 = T9 + 2.0*timeFactor2;
					double T11 = T10 + 2.0*timeFactor1;
					double T12 = T11 + 2.0*timeFactor2;


					T1_P = 2.0*(timeFactor2) + RiseTime;
					T2_P = T1 + timeFactor1 + RiseTime;
					T3_P = T2 + 2.0*timeFactor1 + RiseTime;
					T4_P = T3 + 2.0*timeFactor2 + RiseTime;
					T5_P = T4 + 2.0*timeFactor1 + RiseTime;
					T6_P = T5 + 2.0*timeFactor2 + RiseTime;
					T7_P = T6 + 2.0*timeFactor1 + RiseTime;
					double T8_P = T7 + 2.0*timeFactor2 + RiseTime;
					double T9_P = T8 + 2.0*timeFactor1 + RiseTime;
					double T10_P = T9 + 2.0*timeFactor2 + RiseTime;
					double T11_P = T10 + 2.0*timeFactor1 + RiseTime;
					double T12_P = T11 + 2.0*timeFactor2 + RiseTime;

					//				Time 1
					if(Total_Time < timeFactor1){
						Iplot1 = 0.0;
						//				Time 2
					}else if(Total_Time >= timeFactor1 && Total_Time < T2){
						Iplot1 = V1;
						//				Time 3
					}else if(Total_Time >= T2 && Total_Time < T3){
						Iplot1 = V2;
						//				Time 4
					}else if(Total_Time >= T3 && Total_Time < T4){
						Iplot1 = V3;
						//				Time 5
					}else if(Total_Time >= T4 && Total_Time < T5){
						Iplot1 = V4;
						//				Time 6
					}else if(Total_Time >= T5 && Total_Time < T6){
						Iplot1 = V5;
						//				Time 7
					}else if(Total_Time >= T6 && Total_Time < T7){
						Iplot1 = V6;
						//				Time 8
					}else if(Total_Time >= T7 && Total_Time < T8){
						Iplot1 = V7;
						//				Time 9
					}else if(Total_Time >= T8 && Total_Time < T9){
						Iplot1 = V8;
						//				Time 10
					}else if(Total_Time >= T9 && Total_Time < T10){
						Iplot1 = V9;
						//				Time 11
					}else if(Total_Time >= T10 && Total_Time < T11){
						Iplot1 = V10;
						//				Time 12
					}else if(Total_Time >= T11 && Total_Time<T12){
						Iplot1 = V11;
						//				Time 13
					}else if(Total_Time >= T12){
						Iplot1 = V12;
					}

					if(Total_Time < timeFactor1+RiseTime){
						Iplot2 = 0.0;
						//				Time 2
					}else if(Total_Time >= timeFactor1+RiseTime && Total_Time < T2_P){
						Iplot2 = -V1;
						//				Time 3
					}else if(Total_Time >= T2_P && Total_Time < T3_P){
						Iplot2 = -V2;
						//				Time 4
					}else if(Total_Time >= T3_P && Total_Time < T4_P){
						Iplot2 = -V3;
						//				Time 5
					}else if(Total_Time >= T4_P && Total_Time < T5_P){
						Iplot2 = -V4;
						//				Time 6
					}else if(Total_Time >= T5_P && Total_Time < T6_P){
						Iplot2 = -V5;
						//				Time 7
					}else if(Total_Time >= T6_P && Total_Time < T7_P){
						Iplot2 = -V6;
						//				Time 8
					}else if(Total_Time >= T7_P && Total_Time < T8_P){
						Iplot2 = -V7;
						//				Time 9
					}else if(Total_Time >= T8_P && Total_Time < T9_P){
						Iplot2 = -V8;
						//				Time 10
					}else if(Total_Time >= T9_P && Total_Time < T10_P){
						Iplot2 = -V9;
						//				Time 11
					}else if(Total_Time >= T10_P && Total_Time < T11_P){
						Iplot2 = -V10;
						//				Time 12
					}else if(Total_Time >= T11_P && Total_Time<T12_P){
						Iplot2 = -V11;
						//				Time 13
					}else if(Total_Time >= T12){
						Iplot2 = -V12;
					}



					y2[541-i-1] = Iplot1 + Iplot2;

					y2I[541-i-1] = Iplot1 + Iplot2;//for display

				}//end if(index1 == index2)
			}//end scan

		}
	}

	//##########################END Method ScanTimeCurrent ###############################


	//##########################BEGIN Method ScanTimePower ###############################
	//This method updates the algorithm
	public void ScanTimePower() {
		//create local helper variables
		double Pplot1 = 0.0;//helper variable
		double Pplot2 = 0.0;//helper variable
		double Pplot1b = 0.0;//helper variable
		double Pplot2b = 0.0;//helper variable

		if(IsStepOn){

			// Voltage and current scans run first so that y2V and y2I hold their curves. They also
			// fill y1 and y2, which the power loop below then overwrites. Moving these calls after
			// the loop would replace the power curves.
			ScanTimeVoltage();//update Voltage to holders
			ScanTimeCurrent();	//update Current to holders

			for(int i = 0; i < 541;i++){
				x[i] = i*DeltaT;//x time axis
			}

			double DV1 = 0.0;
			double DV2 = Vdivider*GammaLoad;
			double DV3 = DV2*GammaInput;
			double DV4 = DV3*GammaLoad;
			double DV5 = DV4*GammaInput;
			double DV6 = DV5*GammaLoad;
			double DV7 = DV6*GammaInput;
			double DV8 = DV7*GammaLoad;
			double DV9 = DV8*GammaInput;
			double DV10= DV9*GammaLoad;
			double DV11 = DV10*GammaInput;
			double DV12 = DV11*GammaLoad;

			//current
			double DI1 = 0.0;
			// Current increments use -GammaLoad for the load reflection and, after sign flips,
			// alternate in sign relative to the voltage series.
			double DI2 = -Idivider*GammaLoad;
			double DI3 = -DI2*GammaInput;
			double DI4 = -DI3*GammaLoad;
			double DI5 = -DI4*GammaInput;
			double DI6 = -DI5*GammaLoad;
			double DI7 = -DI6*GammaInput;
			double DI8 = -DI7*GammaLoad;
			double DI9 = -DI8*GammaInput;
			double DI10= -DI9*GammaLoad;
			double DI11 = -DI10*GammaInput;
			double DI12 = -DI11*GammaLoad;

			double V1 = Vdivider + DV1;
			double V2 = V1 + DV2;
			double V3 = V2 + DV3;
			double V4 = V3 + DV4;
			double V5 = V4 + DV5;
			double V6 = V5 + DV6;
			double V7 = V6 + DV7;
			double V8 = V7 + DV8;
			double V9 = V8 + DV9;
			double V10 = V9 + DV10;
			double V11 = V10 + DV11;
			double V12 = V11 + DV12;

			//current
			double I1 = Idivider + DI1;
			double I2 = I1 + DI2;
			double I3 = I2 + DI3;
			double I4 = I3 + DI4;
			double I5 = I4 + DI5;
			double I6 = I5 + DI6;
			double I7 = I6 + DI7;
			double I8 = I7 + DI8;
			double I9 = I8 + DI9;
			double I10 = I9 + DI10;
			double I11 = I10 + DI11;
			double I12 = I11 + DI12;


			for(int i = 0; i < 541;i++){

				int index1 = 540;//fixed
				int index2 = ilocation;//we want this on the transmission line

				double Total_Time = i*8.0*DeltaT;
				double T1 = T_period;
				double T2 = 3.0*T_period;
				double T3 = 5.0*T_period;
				double T4 = 7.0*T_period;
				double T5 = 9.0*T_period;
				double T6 = 11.0*T_period;
				double T7 = 13.0*T_period;

				//induction line
					//				Time 1
				if(Total_Time <= T_period){
					Pplot1 = 0.0;
					//				Time 2
				}else if(Total_Time > T_period && Total_Time <= T2){
					Pplot1 = V2;
					Pplot1b = I2;
					//			Time 3
				}else if(Total_Time > T2 && Total_Time <= T3){
					Pplot1 = V4;
					Pplot1b = I4;
					//					Time 4
				}else if(Total_Time > T3 && Total_Time <= T4){
					Pplot1 = V6;
					Pplot1b = I6;
					//				Time 5
				}else if(Total_Time > T4 && Total_Time <= T5){
					Pplot1 = V8;
					Pplot1b = I8;
					//					Time 6
				}else if(Total_Time > T5 && Total_Time <= T6){
					Pplot1 = V10;
					Pplot1b = I10;
					//				Time 7
				}else if(Total_Time > T6 && Total_Time <= T7){
					Pplot1 = V12;
					Pplot1b = I12;
				}

				// Power is V times I. At Time 1 Pplot1 is 0, so the product is 0 even though
				// Pplot1b is not reset.
				y1[541-i-1] = Pplot1*Pplot1b;//is the product, not a add!!!


				//reflection line
				if(index1 == index2){				
					y2[541-i-1] = y1[541-i-1];
				}else{

					double timeFactor1 = index2*xratio;
					double timeFactor2 = T_period - timeFactor1;

					T1 = 2.0*(timeFactor2);
					T2 = T1 + timeFactor1;
					T3 = T2 + 2.0*timeFactor1;
					T4 = T3 + 2.0*timeFactor2;
					T5 = T4 + 2.0*timeFactor1;
					T6 = T5 + 2.0*timeFactor2;
					T7 = T6 + 2.0*timeFactor1;
					double T8 = T7 + 2.0*timeFactor2;
					double T9 = T8 + 2.0*timeFactor1;
					double T10 = T9 + 2.0*timeFactor2;
					double T11 = T10 + 2.0*timeFactor1;
					double T12 = T11 + 2.0*timeFactor2;


					//				Time 1
					if(Total_Time < timeFactor1){
						Pplot1 = 0.0;
						//				Time 2
					}else if(Total_Time >= timeFactor1 && Total_Time < T2){
						Pplot1 = V1;
						Pplot1b = I1;
						//				Time 3
					}else if(Total_Time >= T2 && Total_Time < T3){
						Pplot1 = V2;
						Pplot1b = I2;
						//				Time 4
					}else if(Total_Time >= T3 && Total_Time < T4){
						Pplot1 = V3;
						Pplot1b = I3;
						//				Time 5
					}else if(Total_Time >= T4 && Total_Time < T5){
						Pplot1 = V4;
						Pplot1b = I4;
						//				Time 6
					}else if(Total_Time >= T5 && Total_Time < T6){
						Pplot1 = V5;
						Pplot1b = I5;
						//				Time 7
					}else if(Total_Time >= T6 && Total_Time < T7){
						Pplot1 = V6;
						Pplot1b = I6;
						//Time 8
					}else if(Total_Time >= T7 && Total_Time < T8){
						Pplot1 = V7;
						Pplot1b = I7;
						//Time 9
					}else if(Total_Time >= T8 && Total_Time < T9){
						Pplot1 = V8;
						Pplot1b = I8;
						//Time 10
					}else if(Total_Time >= T9 && Total_Time < T10){
						Pplot1 = V9;
						Pplot1b = I9;
						//Time 11
					}else if(Total_Time >= T10 && Total_Time < T11){
						Pplot1 = V10;
						Pplot1b = I10;
						//Time 12
					}else if(Total_Time >= T11 && Total_Time<T12){
						Pplot1 = V11;
						Pplot1b = I11;
						//Time 13
					}else if(Total_Time >= T12){
						Pplot1 = V12;
						Pplot1b = I12;
					}

					y2[541-i-1] = Pplot1*Pplot1b;



				}//end if(index1 == index2)
			}//end scan
		}else{

			ScanTimeVoltage();//update Voltage to holders
			ScanTimeCurrent();	//update Current to holders

			for(int i = 0; i < 541;i++){
				x[i] = i*DeltaT;//x time axis
			}

			double DV1 = 0.0;
			double DV2 = Vdivider*GammaLoad;
			double DV3 = DV2*GammaInput;
			double DV4 = DV3*GammaLoad;
			double DV5 = DV4*GammaInput;
			double DV6 = DV5*GammaLoad;
			double DV7 = DV6*GammaInput;
			double DV8 = DV7*GammaLoad;
			double DV9 = DV8*GammaInput;
			double DV10= DV9*GammaLoad;
			double DV11 = DV10*GammaInput;
			double DV12 = DV11*GammaLoad;

			//current
			double DI1 = 0.0;
			double DI2 = -Idivider*GammaLoad;
			double DI3 = -DI2*GammaInput;
			// Each current increment flips sign and is multiplied by the next reflection
			// coefficient, matching the voltage series with a negated load reflection.
			double DI4 = -DI3*GammaLoad;
			double DI5 = -DI4*GammaInput;
			double DI6 = -DI5*GammaLoad;
			double DI7 = -DI6*GammaInput;
			double DI8 = -DI7*GammaLoad;
			double DI9 = -DI8*GammaInput;
			double DI10= -DI9*GammaLoad;
			double DI11 = -DI10*GammaInput;
			double DI12 = -DI11*GammaLoad;

			double V1 = Vdivider + DV1;
			double V2 = V1 + DV2;
			double V3 = V2 + DV3;
			double V4 = V3 + DV4;
			double V5 = V4 + DV5;
			double V6 = V5 + DV6;
			double V7 = V6 + DV7;
			double V8 = V7 + DV8;
			double V9 = V8 + DV9;
			double V10 = V9 + DV10;
			double V11 = V10 + DV11;
			double V12 = V11 + DV12;

			//current
			double I1 = Idivider + DI1;
			double I2 = I1 + DI2;
			double I3 = I2 + DI3;
			double I4 = I3 + DI4;
			double I5 = I4 + DI5;
			double I6 = I5 + DI6;
			double I7 = I6 + DI7;
			double I8 = I7 + DI8;
			double I9 = I8 + DI9;
			double I10 = I9 + DI10;
			double I11 = I10 + DI11;
			double I12 = I11 + DI12;


			for(int i = 0; i < 541;i++){

				int index1 = 540;//fixed
				int index2 = ilocation;//we want this on the transmission line

				double Total_Time = i*8.0*DeltaT;
				double T1 = T_period;
				double T2 = 3.0*T_period;
				double T3 = 5.0*T_period;
				double T4 = 7.0*T_period;
				double T5 = 9.0*T_period;
				double T6 = 11.0*T_period;
				double T7 = 13.0*T_period;

				double T1_P = T_period + RiseTime;
				double T2_P = 3.0*T_period + RiseTime;
				double T3_P = 5.0*T_period + RiseTime;
				double T4_P = 7.0*T_period + RiseTime;
				double T5_P = 9.0*T_period + RiseTime;
				double T6_P = 11.0*T_period + RiseTime;
				double T7_P = 13.0*T_period + RiseTime;

				//induction line
					//				Time 1
				if(Total_Time <= T_period){
					Pplot1 = 0.0;
					//				Time 2
				}else if(Total_Time > T_period && Total_Time <= T2){
					Pplot1 = V2;
					Pplot1b = I2;
					//			Time 3
				}else if(Total_Time > T2 && Total_Time <= T3){
					Pplot1 = V4;
					Pplot1b = I4;
					//					Time 4
				}else if(Total_Time > T3 && Total_Time <= T4){
					Pplot1 = V6;
					Pplot1b = I6;
					//				Time 5
				}else if(Total_Time > T4 && Total_Time <= T5){
					Pplot1 = V8;
					Pplot1b = I8;
					//					Time 6
				}else if(Total_Time > T5 && Total_Time <= T6){
					Pplot1 = V10;
					Pplot1b = I10;
					//				Time 7
				}else if(Total_Time > T6 && Total_Time <= T7){
					Pplot1 = V12;
					Pplot1b = I12;
				}


				if(Total_Time <= T1_P){
					Pplot2 = 0.0;
					Pplot2b = 0.0;
					//				Time 2
				}else if(Total_Time > T1_P && Total_Time <= T2_P){
					Pplot2 = -V2;
					Pplot2b = -I2;
					//			Time 3
				}else if(Total_Time > T2_P && Total_Time <= T3_P){
					Pplot2 = -V4;
					Pplot2b = -I4;
					//					Time 4
				}else if(Total_Time > T3_P && Total_Time <= T4_P){
					Pplot2 = -V6;
					Pplot2b = -I6;
					//				Time 5
				}else if(Total_Time > T4_P && Total_Time <= T5_P){
					Pplot2 = -V8;
					Pplot2b = -I8;
					//					Time 6
				}else if(Total_Time > T5_P && Total_Time <= T6_P){
					Pplot2 = -V10;
					Pplot2b = -I10;
					//					Time 7
				}else if(Total_Time > T6_P && Total_Time <= T7_P){
					Pplot2 = -V12;
					Pplot2b = -I12;
				}

				// Pulse power multiplies the summed voltage by the summed current. Each sum is the
				// step plus the negated step delayed by RiseTime.
				y1[541-i-1] = (Pplot1 + Pplot2)*(Pplot1b + Pplot2b);//is the product, not a add!!!


				//reflection line
				if(index1 == index2){				
					y2[541-i-1] = y1[541-i-1];
				}else{

					double timeFactor1 = index2*xratio;
					double timeFactor2 = T_period - timeFactor1;

					T1 = 2.0*(timeFactor2);
					T2 = T1 + timeFactor1;
					T3 = T2 + 2.0*timeFactor1;
					T4 = T3 + 2.0*timeFactor2;
					T5 = T4 + 2.0*timeFactor1;
					T6 = T5 + 2.0*timeFactor2;
					T7 = T6 + 2.0*timeFactor1;
					double T8 = T7 + 2.0*timeFactor2;
					double T9 = T8 + 2.0*timeFactor1;
					double T10 = T9 + 2.0*timeFactor2;
					double T11 = T10 + 2.0*timeFactor1;
					double T12 = T11 + 2.0*timeFactor2;


					T1_P = 2.0*(timeFactor2) + RiseTime;
					T2_P = T1 + timeFactor1 + RiseTime;
					T3_P = T2 + 2.0*timeFactor1 + RiseTime;
					T4_P = T3 + 2.0*timeFactor2 + RiseTime;
					T5_P = T4 + 2.0*timeFactor1 + RiseTime;
					T6_P = T5 + 2.0*timeFactor2 + RiseTime;
					T7_P = T6 + 2.0*timeFactor1 + RiseTime;
					double T8_P = T7 + 2.0*timeFactor2 + RiseTime;
					double T9_P = T8 + 2.0*timeFactor1 + RiseTime;
					double T10_P = T9 + 2.0*timeFactor2 + RiseTime;
					double T11_P = T10 + 2.0*timeFactor1 + RiseTime;
					double T12_P = T11 + 2.0*timeFactor2 + RiseTime;


					//				Time 1
					if(Total_Time < timeFactor1){
						Pplot1 = 0.0;
						Pplot1b = 0.0;
						//				Time 2
					}else if(Total_Time >= timeFactor1 && Total_Time < T2){
						Pplot1 = V1;
						Pplot1b = I1;
						//				Time 3
					}else if(Total_Time >= T2 && Total_Time < T3){
						Pplot1 = V2;
						Pplot1b = I2;
						//				Time 4
					}else if(Total_Time >= T3 && Total_Time < T4){
						Pplot1 = V3;
						Pplot1b = I3;
						//				Time 5
					}else if(Total_Time >= T4 && Total_Time < T5){
						Pplot1 = V4;
						Pplot1b = I4;
						//				Time 6
					}else if(Total_Time >= T5 && Total_Time < T6){
						Pplot1 = V5;
						Pplot1b = I5;
						//				Time 7
					}else if(Total_Time >= T6 && Total_Time < T7){
						Pplot1 = V6;
						Pplot1b = I6;
						//Time 8
					}else if(Total_Time >= T7 && Total_Time < T8){
						Pplot1 = V7;
						Pplot1b = I7;
						//Time 9
					}else if(Total_Time >= T8 && Total_Time < T9){
						Pplot1 = V8;
						Pplot1b = I8;
						//Time 10
					}else if(Total_Time >= T9 && Total_Time < T10){
						Pplot1 = V9;
						Pplot1b = I9;
						//Time 11
					}else if(Total_Time >= T10 && Total_Time < T11){
						Pplot1 = V10;
						Pplot1b = I10;
						//Time 12
					}else if(Total_Time >= T11 && Total_Time<T12){
						Pplot1 = V11;
						Pplot1b = I11;
						//Time 13
					}else if(Total_Time >= T12){
						Pplot1 = V12;
						Pplot1b = I12;
					}

					if(Total_Time < timeFactor1+RiseTime){
						Pplot2 = 0.0;
						Pplot2b = 0.0;
						//				Time 2
					}else if(Total_Time >= timeFactor1+RiseTime && Total_Time < T2_P){
						Pplot2 = -V1;
						Pplot2b = -I1;
						//				Time 3
					}else if(Total_Time >= T2_P && Total_Time < T3_P){
						Pplot2 = -V2;
						Pplot2b = -I2;
						//				Time 4
					}else if(Total_Time >= T3_P && Total_Time < T4_P){
						Pplot2 = -V3;
						Pplot2b = -I3;
						//				Time 5
					}else if(Total_Time >= T4_P && Total_Time < T5_P){
						Pplot2 = -V4;
						Pplot2b = -I4;
						//				Time 6
					}else if(Total_Time >= T5_P && Total_Time < T6_P){
						Pplot2 = -V5;
						Pplot2b = -I5;
						//				Time 7
					}else if(Total_Time >= T6_P && Total_Time < T7_P){
						Pplot2 = -V6;
						Pplot2b = -I6;
						//				Time 8
					}else if(Total_Time >= T7_P && Total_Time < T8_P){
						Pplot2 = -V7;
						Pplot2b = -I7;
						//				Time 9
					}else if(Total_Time >= T8_P && Total_Time < T9_P){
						Pplot2 = -V8;
						Pplot2b = -I8;
						//				Time 10
					}else if(Total_Time >= T9_P && Total_Time < T10_P){
						Pplot2 = -V9;
						Pplot2b = -I9;
						//				Time 11
					}else if(Total_Time >= T10_P && Total_Time < T11_P){
						Pplot2 = -V10;
						Pplot2b = -I10;
						//				Time 12
					}else if(Total_Time >= T11_P && Total_Time<T12_P){
						Pplot2 = -V11;
						Pplot2b = -I11;
						//				Time 13
					}else if(Total_Time >= T12){
						Pplot2 = -V12;
						Pplot2b = -I12;
					}

					y2[541-i-1] = (Pplot1 + Pplot2)*(Pplot1b + Pplot2b);

				}//end if(index1 == index2)
			}//end scan

		}
	}

	//##########################END Method ScanTimePower ###############################


	public void ScanRandom(){

		for(int i = 0; i < 541;i++){
			// Test fill: x spans 0..lineLength and each y value is uniform in [-100, 100).
			x[i] = i*lineLength/540.0;
			y1[i] = -100.0 + 200.0*Math.random(); 
			y2[i] = -100.0 + 200.0*Math.random();
		}

	}

	public void ScanTransientVoltage(){
		//Pulse input with a nonzero rise time
		if(!(IsStepOn || RiseTime == 0.0)){
			//SETUP
			for(int i = 0; i < 541;i++){
				x[i] = i*lineLength/540.0;
			}

			double Total_Time = (ctime)*DeltaT;//used to determine register
			double Total_Time_Pulse = Total_Time - RiseTime;
			// tsimple is ctime*DeltaT folded into one 2*T_period cycle, so it lies in [0,
			// 2*T_period). It is forced to 0 exactly when reset reaches 720, so the fold and the
			// register update below agree on the cycle boundary.
			int tindex = (int)(Total_Time/T_period);//need a new helper index
			int t2index = (int)(Total_Time/(2.0*T_period));//need a new helper index
			double tsimple = 0.0;//need a new helper index
			//tsimple is the time within the current 2.0*T_period cycle
			if(this.reset == 720){
				tsimple = 0.0;
			}else{
				tsimple = Total_Time - t2index*2.0*T_period;
			}
			double Total_Time_minus_2T = tsimple - 2.0*T_period;//necessary to handle the 2T forward shift of subtraction
			
			double Vtest1 = Vold;
			double Vtest2 = Vnew;

				// Register update for the travelling step. During the first round trip only the
				// launched wave Vdivider exists. At each later round-trip boundary, the old level
				// absorbs the wave and its load reflection, and the next wave is the previous one
				// times GammaLoad*GammaInput. Example with the defaults: Vold becomes 0 + 0.2 +
				// 0.0667 = 0.2667, and Vnew becomes 0.2*(1/3)*0.6 = 0.04. This must run before the
				// mapping loop, which reads Vold and Vnew.
				if((ctime < NTime2)){//still within the first round trip
							Vold = 0.0;//needs to set off to zero for period
							Vnew = Vdivider;
				}else if(reset == NTime2){						
								Vold = Vtest1 + Vtest2 + (Vtest2)*GammaLoad;//own reflection
								Vnew = (Vtest2)*GammaLoad*GammaInput;
				}//end (ctime < NTime2). 
				
			

			//used to determine register for step input at Pw  = T2 = 2.0*T_period
			int tindex2 = (int)(Total_Time_Pulse/T_period);//need a new helper index
			int t2index2 = (int)(Total_Time_Pulse/(2.0*T_period));//need a new helper index
			// The delayed copy's time can be negative before RiseTime has passed. Casting to int
			// truncates toward zero, so t2index2 is then 0 and tsimple2 is negative, which keeps
			// that copy off the line.
			double tsimple2 = Total_Time_Pulse - t2index2*2.0*T_period;//gives me the correct tsimple
			double Total_Time_minus_2T_Pulse = tsimple2 - 2.0*T_period;//necessary to handle the 2T forward shift of subtraction


			double Vtest3 = Vold2;
			double Vtest4 = Vnew2;
				// The pulse is built as the step minus a copy of the step delayed by RiseTime,
				// hence the negative launch -Vdivider. Its registers update when the delayed
				// copy's folded time falls inside the first dtime steps of a cycle, not on reset.
				if(Total_Time_Pulse < 2.0*T_period){//still within the first round trip
					Vold2 = 0.0;//needs to set off to zero for period
					Vnew2 = -Vdivider;
				}else if((int)(tsimple2/DeltaT) < dtime){
							Vold2 = Vtest3 + Vtest4 + (Vtest4)*GammaLoad;//own reflection
							Vnew2 = (Vtest4)*GammaLoad*GammaInput;
				}//end (Total_Time_Pulse < 2.0*T_period). 
			
			

			//sum the steps along the line
				for(int i = 0; i < 541;i++){

					// index runs 540 down to 0 as i runs 0 to 540, so the array is filled from the
					// far end of the line back toward index 0.
					int index = 540+1-i-1;//transmission line 
					// timeFactor1 < 0 means the front of the current wave has not yet reached this
					// point. The point then shows only the settled level Vold.
					double timeFactor1 = (tsimple - index*xratio);//used for Vstep1
					// timeFactor2 is the reflected front: it is measured from 2*T_period back, so
					// it reaches points with larger index first. Until it arrives, the reflected
					// part contributes nothing.
					double timeFactor2 = (Total_Time_minus_2T + index*xratio);//used for Vstep2
					double timeFactor3 = (tsimple2 - index*xratio);//used for Vstep3
					double timeFactor4 = (Total_Time_minus_2T_Pulse + index*xratio);//used for Vstep4

					double Vstep1;
					if(timeFactor1 < 0.0){//delay this signal an extra T_period
						Vstep1 = Vold;
					}else{
						Vstep1 = Vold +Vnew;
					}

					double Vstep2;
					if(timeFactor2 < 0.0){
						Vstep2 = 0.0;
					}else{
						Vstep2 = Vnew*GammaLoad;
					}

					double Vstep3;
					if(timeFactor3 < 0.0){//delay this signal an extra T_period
						Vstep3 = Vold2;
					}else{
						Vstep3 = Vold2 +Vnew2;
					}
					
					double Vstep4;
					if(timeFactor4 < 0.0){//delay this signal an extra 2T_period
						Vstep4 = 0.0;
					}else{
						Vstep4 = Vnew2*GammaLoad;
					}
					
					// Voltage on the line is the sum of the incident and reflected fronts of the
					// step and of the negated, delayed step. Only y1 is drawn, so y2 is cleared.
					y1[i] = Vstep1 + Vstep2 + Vstep3 + Vstep4;
					y2[i] = 0.0;


					// At ctime 0 nothing has been launched, so the whole line is shown at 0
					// regardless of the register values.
					if(ctime == 0){

						y1[i] = 0.0;

					}
				}



		}else{//Step input (or pulse with zero rise time)
				for(int i = 0; i < 541;i++){
					x[i] = i*lineLength/540.0;//putting x axis in the array
				}	

				double Total_Time = (ctime)*DeltaT;//used to determine register
				int tindex = (int)(Total_Time/T_period);//need a new helper index
				int t2index = (int)(Total_Time/(2.0*T_period));//need a new helper index
				double tsimple = 0.0;//need a new helper index
				//tsimple is the time within the current 2.0*T_period cycle
				if(this.reset == 720){
					tsimple = 0.0;
				}else{
					tsimple = Total_Time - t2index*2.0*T_period;
				}
				double Total_Time_minus_2T = tsimple - 2.0*T_period;//necessary to handle the 2T forward shift of subtraction
				double Vtest1 = Vold;
				double Vtest2 = Vnew;

				if((ctime < NTime2)){//still within the first round trip
							Vold = 0.0;//needs to set off to zero for period
							Vnew = Vdivider;
				}else if(this.reset == 720){ 
								Vold = Vtest1 + Vtest2 + (Vtest2)*GammaLoad;//own reflection
								Vnew = (Vtest2)*GammaLoad*GammaInput;
				}

				for(int i = 0; i < 541;i++){//every cycle

					int index = 540+1-i-1;//transmission line 
					double timeFactor1 = (tsimple - index*xratio);//used for Vstep1
					double timeFactor2 = (Total_Time_minus_2T + index*xratio);//used for Vstep2

					double Vstep1;
					if(timeFactor1 < 0.0){//delay this signal an extra T_period
						Vstep1 = Vold;
					}else{
						Vstep1 = Vold + Vnew;
					}

					double Vstep2;
					if(timeFactor2 < 0.0){
						Vstep2 = 0.0;
					}else{
						Vstep2 = Vnew*GammaLoad;
					}

					y1[i] = Vstep1 + Vstep2;
					y2[i] = 0.0;

					if(ctime == 0){

						y1[i] = 0.0;

					}

				}//done with mapping


		}

	}

	//Transient
	public void ScanTransientCurrent(){
		//Pulse input with a nonzero rise time
		if(!(IsStepOn || RiseTime == 0.0)){
			//SETUP
			for(int i = 0; i < 541;i++){
				x[i] = i*lineLength/540.0;
			}

			double Total_Time = (ctime)*DeltaT;//used to determine register
			double Total_Time_Pulse = Total_Time - RiseTime;
			int tindex = (int)(Total_Time/T_period);//need a new helper index
			int t2index = (int)(Total_Time/(2.0*T_period));//need a new helper index
			double tsimple = 0.0;//need a new helper index
			//tsimple is the time within the current 2.0*T_period cycle
			if(this.reset == 720){
				tsimple = 0.0;
			}else{
				tsimple = Total_Time - t2index*2.0*T_period;
			}
			double Total_Time_minus_2T = tsimple - 2.0*T_period;//necessary to handle the 2T forward shift of subtraction

			double Itest1 = Iold;
			double Itest2 = Inew;

			if((ctime < NTime2)){//still within the first round trip
				Iold = 0.0;//needs to set off to zero for period
				Inew = Idivider;
			}else if(reset == NTime2){						
				// Current reflects with the opposite sign to voltage, so the load reflection is
				// subtracted here, where the voltage version adds it.
				Iold = Itest1 + Itest2 - (Itest2)*GammaLoad;//own reflection
				Inew = (Itest2)*GammaLoad*GammaInput;
			}//end (ctime < NTime2). 



			//used to determine register for step input at Pw  = T2 = 2.0*T_period
			int tindex2 = (int)(Total_Time_Pulse/T_period);//need a new helper index
			int t2index2 = (int)(Total_Time_Pulse/(2.0*T_period));//need a new helper index
			double tsimple2 = Total_Time_Pulse - t2index2*2.0*T_period;//gives me the correct tsimple
			double Total_Time_minus_2T_Pulse = tsimple2 - 2.0*T_period;//necessary to handle the 2T forward shift of subtraction


			double Itest3 = Iold2;
			double Itest4 = Inew2;
			if(Total_Time_Pulse < 2.0*T_period){//still within the first round trip
				Iold2 = 0.0;//needs to set off to zero for period
				Inew2 = -Idivider;
			}else if((int)(tsimple2/DeltaT) < dtime){
				Iold2 = Itest3 + Itest4 - (Itest4)*GammaLoad;//own reflection
				Inew2 = (Itest4)*GammaLoad*GammaInput;
			}//end (Total_Time_Pulse < 2.0*T_period). 



			//sum the steps along the line
			for(int i = 0; i < 541;i++){

				int index = 540+1-i-1;//transmission line 
				double timeFactor1 = (tsimple - index*xratio);//used for Istep1
				double timeFactor2 = (Total_Time_minus_2T + index*xratio);//used for Istep2
				double timeFactor3 = (tsimple2 - index*xratio);//used for Istep3
				double timeFactor4 = (Total_Time_minus_2T_Pulse + index*xratio);//used for Istep4

				double Istep1;
				if(timeFactor1 < 0.0){//delay this signal an extra T_period
					Istep1 = Iold;
				}else{
					Istep1 = Iold +Inew;
				}

				double Istep2;
				if(timeFactor2 < 0.0){
					Istep2 = 0.0;
				}else{
					// The reflected current front carries -GammaLoad times the incident current.
					Istep2 = -Inew*GammaLoad;
				}

				double Istep3;
				if(timeFactor3 < 0.0){//delay this signal an extra T_period
					Istep3 = Iold2;
				}else{
					Istep3 = Iold2 +Inew2;
				}

				double Istep4;
				if(timeFactor4 < 0.0){//delay this signal an extra 2T_period
					Istep4 = 0.0;
				}else{
					Istep4 = -Inew2*GammaLoad;
				}

				y1[i] = Istep1 + Istep2 + Istep3 + Istep4;
				y2[i] = 0.0;


				if(ctime == 0){

					y1[i] = 0.0;

				}
			}



		}else{//Step input (or pulse with zero rise time)
			for(int i = 0; i < 541;i++){
				x[i] = i*lineLength/540.0;//putting x axis in the array
			}	

			double Total_Time = (ctime)*DeltaT;//used to determine register
			int tindex = (int)(Total_Time/T_period);//need a new helper index
			int t2index = (int)(Total_Time/(2.0*T_period));//need a new helper index
			double tsimple = 0.0;//need a new helper index
			//tsimple is the time within the current 2.0*T_period cycle
			if(this.reset == 720){
				tsimple = 0.0;
			}else{
				tsimple = Total_Time - t2index*2.0*T_period;
			}
			double Total_Time_minus_2T = tsimple - 2.0*T_period;//necessary to handle the 2T forward shift of subtraction
			double Itest1 = Iold;
			double Itest2 = Inew;

			// Step current registers update only at reset == NTime2 (720), the same cycle boundary
			// used for voltage.
			if((ctime < NTime2)){//still within the first round trip
				Iold = 0.0;//needs to set off to zero for period
				Inew = Idivider;
			}else if(this.reset == NTime2){ 
				Iold = Itest1 + Itest2 - (Itest2)*GammaLoad;//own reflection
				Inew = (Itest2)*GammaLoad*GammaInput;
			}

			for(int i = 0; i < 541;i++){//every cycle

				int index = 540+1-i-1;//transmission line 
				double timeFactor1 = (tsimple - index*xratio);//used for Istep1
				double timeFactor2 = (Total_Time_minus_2T + index*xratio);//used for Istep2

				double Istep1;
				if(timeFactor1 < 0.0){//delay this signal an extra T_period
					Istep1 = Iold;
				}else{
					Istep1 = Iold +Inew;
				}

				double Istep2;
				if(timeFactor2 < 0.0){//change to zero
					Istep2 = 0.0;
				}else{//take on the Load formula
					Istep2 = -Inew*GammaLoad;
				}

				y1[i] = Istep1 + Istep2;
				y2[i] = 0.0;

				if(ctime == 0){

					y1[i] = 0.0;

				}

			}//done with mapping


		}

	}


	//power method 
	public void ScanTransientPower(){
		//Pulse input with a nonzero rise time
		if(!(IsStepOn || RiseTime == 0.0)){
			//SETUP
			for(int i = 0; i < 541;i++){
				x[i] = i*lineLength/540.0;
			}

			double Total_Time = (ctime)*DeltaT;//used to determine register
			double Total_Time_Pulse = Total_Time - RiseTime;
			int tindex = (int)(Total_Time/T_period);//need a new helper index
			int t2index = (int)(Total_Time/(2.0*T_period));//need a new helper index
			double tsimple = 0.0;//need a new helper index
			//tsimple is the time within the current 2.0*T_period cycle
			if(this.reset == 720){
				tsimple = 0.0;
			}else{
				tsimple = Total_Time - t2index*2.0*T_period;
			}
			double Total_Time_minus_2T = tsimple - 2.0*T_period;//necessary to handle the 2T forward shift of subtraction

			double Vtest1 = Vold;
			double Vtest2 = Vnew;

			if((ctime < NTime2)){//still within the first round trip
				Vold = 0.0;//needs to set off to zero for period
				Vnew = Vdivider;
			}else if(reset == NTime2){						
				Vold = Vtest1 + Vtest2 + (Vtest2)*GammaLoad;//own reflection
				Vnew = (Vtest2)*GammaLoad*GammaInput;
			}//end (ctime < NTime2). 


			double Itest1 = Iold;
			double Itest2 = Inew;

			if((ctime < NTime2)){//still within the first round trip
				Iold = 0.0;//needs to set off to zero for period
				Inew = Idivider;
			}else if(reset == NTime2){						
				Iold = Itest1 + Itest2 - (Itest2)*GammaLoad;//own reflection
				Inew = (Itest2)*GammaLoad*GammaInput;
			}//end (ctime < NTime2). 





			//used to determine register for step input at Pw  = T2 = 2.0*T_period
			int tindex2 = (int)(Total_Time_Pulse/T_period);//need a new helper index
			int t2index2 = (int)(Total_Time_Pulse/(2.0*T_period));//need a new helper index
			double tsimple2 = Total_Time_Pulse - t2index2*2.0*T_period;//gives me the correct tsimple
			double Total_Time_minus_2T_Pulse = tsimple2 - 2.0*T_period;//necessary to handle the 2T forward shift of subtraction


			double Vtest3 = Vold2;
			double Vtest4 = Vnew2;
			if(Total_Time_Pulse < 2.0*T_period){//still within the first round trip
				Vold2 = 0.0;//needs to set off to zero for period
				Vnew2 = -Vdivider;
			}else if((int)(tsimple2/DeltaT) < dtime){
				Vold2 = Vtest3 + Vtest4 + (Vtest4)*GammaLoad;//own reflection
				Vnew2 = (Vtest4)*GammaLoad*GammaInput;
			}//end (Total_Time_Pulse < 2.0*T_period). 


			double Itest3 = Iold2;
			double Itest4 = Inew2;
			if(Total_Time_Pulse < 2.0*T_period){//still within the first round trip
				Iold2 = 0.0;//needs to set off to zero for period
				Inew2 = -Idivider;
			}else if((int)(tsimple2/DeltaT) < dtime){
				Iold2 = Itest3 + Itest4 - (Itest4)*GammaLoad;//own reflection
				Inew2 = (Itest4)*GammaLoad*GammaInput;
			}//end (Total_Time_Pulse < 2.0*T_period). 



			//sum the steps along the line
			for(int i = 0; i < 541;i++){

				int index = 540+1-i-1;//transmission line 
				double timeFactor1 = (tsimple - index*xratio);//used for step 1
				double timeFactor2 = (Total_Time_minus_2T + index*xratio);//used for step 2
				double timeFactor3 = (tsimple2 - index*xratio);//used for step 3
				double timeFactor4 = (Total_Time_minus_2T_Pulse + index*xratio);//used for step 4

				double Vstep1;
				double Istep1;
				if(timeFactor1 < 0.0){//delay this signal an extra T_period
					Vstep1 = Vold;
					Istep1 = Iold;
				}else{
					Vstep1 = Vold +Vnew;
					Istep1 = Iold +Inew;
				}

				double Vstep2;
				double Istep2;
				if(timeFactor2 < 0.0){
					Vstep2 = 0.0;
					Istep2 = 0.0;
				}else{
					Vstep2 = Vnew*GammaLoad;
					Istep2 = -Inew*GammaLoad;
				}

				double Vstep3;
				double Istep3;
				if(timeFactor3 < 0.0){//delay this signal an extra T_period
					Vstep3 = Vold2;
					Istep3 = Iold2;
				}else{
					Vstep3 = Vold2 +Vnew2;
					Istep3 = Iold2 +Inew2;
				}

				double Vstep4;
				double Istep4;
				if(timeFactor4 < 0.0){//delay this signal an extra 2T_period
					Vstep4 = 0.0;
					Istep4 = 0.0;
				}else{
					Vstep4 = Vnew2*GammaLoad;
					Istep4 = -Inew2*GammaLoad;
				}

				// Power is the product of the summed voltage and the summed current at each point,
				// not the sum of the step powers.
				y1[i] = (Vstep1 + Vstep2 + Vstep3 + Vstep4)*(Istep1 + Istep2 + Istep3 + Istep4);
				y2[i] = 0.0;


				if(ctime == 0){

					y1[i] = 0.0;

				}
			}



		}else{//Step input (or pulse with zero rise time)
			for(int i = 0; i < 541;i++){
				x[i] = i*lineLength/540.0;//putting x axis in the array
			}	

			double Total_Time = (ctime)*DeltaT;//used to determine register
			int tindex = (int)(Total_Time/T_period);//need a new helper index
			int t2index = (int)(Total_Time/(2.0*T_period));//need a new helper index
			double tsimple = 0.0;//need a new helper index
			//tsimple is the time within the current 2.0*T_period cycle
			if(this.reset == 720){
				tsimple = 0.0;
			}else{
				tsimple = Total_Time - t2index*2.0*T_period;
			}
			double Total_Time_minus_2T = tsimple - 2.0*T_period;//necessary to handle the 2T forward shift of subtraction
			double Vtest1 = Vold;
			double Vtest2 = Vnew;

			if((ctime < NTime2)){//still within the first round trip
				Vold = 0.0;//needs to set off to zero for period
				Vnew = Vdivider;
			}else if(this.reset == NTime2){ 
				Vold = Vtest1 + Vtest2 + (Vtest2)*GammaLoad;//own reflection
				Vnew = (Vtest2)*GammaLoad*GammaInput;
			}

			double Itest1 = Iold;
			double Itest2 = Inew;

			if((ctime < NTime2)){//still within the first round trip
				Iold = 0.0;//needs to set off to zero for period
				Inew = Idivider;
			}else if(this.reset == NTime2){ 
				Iold = Itest1 + Itest2 - (Itest2)*GammaLoad;//own reflection
				Inew = (Itest2)*GammaLoad*GammaInput;
			}



			for(int i = 0; i < 541;i++){//every cycle

				int index = 540+1-i-1;//transmission line 
				double timeFactor1 = (tsimple - index*xratio);//used for step 1
				double timeFactor2 = (Total_Time_minus_2T + index*xratio);//used for step 2

				double Vstep1;
				double Istep1;
				if(timeFactor1 < 0.0){//delay this signal an extra T_period
					Vstep1 = Vold;
					Istep1 = Iold;
				}else{
					Vstep1 = Vold + Vnew;
					Istep1 = Iold + Inew;
				}

				double Vstep2;
				double Istep2;
				if(timeFactor2 < 0.0){
					Vstep2 = 0.0;
					Istep2 = 0.0;
				}else{
					Vstep2 = Vnew*GammaLoad;
					Istep2 = -Inew*GammaLoad;
				}

				// Step power at each point is the total voltage times the total current, so the
				// reflected fronts enter both factors.
				y1[i] = (Vstep1 + Vstep2)*(Istep1 + Istep2);
				y2[i] = 0.0;

				if(ctime == 0){

					y1[i] = 0.0;

				}

			}//done with mapping


		}

	}

}//ends class
