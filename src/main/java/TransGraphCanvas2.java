/*
 * Draws a transient curve with its axes, scale labels and a steady-state marker on an AWT canvas.
 * plot copies the data and runs ignition, which turns the values into reversed, staircase pixel
 * arrays. A repaint then goes one of two ways. Outside dynamic mode, paint redraws the whole graph
 * through drawGraph into an off-screen image and copies that image to the screen. In dynamic mode,
 * update draws straight onto the screen, erasing the previous curve or keeping it as a trace, and
 * push then stores the current pixels as the old ones; range, scale and label setters only store
 * values that take effect at the next plot or draw.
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

public class TransGraphCanvas2 extends Canvas implements ComponentListener
{
	

	/**
	 * Background colour; drawPoints case 2 also draws the old curve in it, which erases that curve
	 * from the screen.
	 */
	private static final Color bgcolor=new Color(206,206,206);
	
	/**
	 * Values set by labelDetect, each scaled by a power of a thousand for the axis and
	 * steady-state labels.
	 */
	private double tempmax,tempVss,tempIss,tempPss;
	/**
	 * Data bounds used for mapping to pixels; ignition replaces each one from the data unless its
	 * matching flag below is true.
	 */
	private double ymax, ymin,xmax,xmin;
	/**
	 * Set by the range setters and cleared by reset; a true flag keeps the given bound at the next
	 * plot.
	 */
	private boolean IsYRangeMaxSet,IsYRangeMinSet,IsXRangeMaxSet, IsXRangeMinSet;

	/**
	 * Pixel margins around the plot area; the left one leaves room for the steady-state label,
	 * drawn about 100 pixels left of the axis.
	 */
	private int LeftMargin = 138;
	private int RightMargin = 35;
	private int TopMargin = 20;
	private int BottomMargin = 20;
	/**
	 * Plot-area size, set by each drawAxis call and used by update to clip and clear the interior.
	 */
	private int WIDTH, HEIGHT;
	/**
	 * Added to the left margin wherever the left axis is placed; no shown code changes it from 0.
	 */
	private int newshift = 0;
	

	/**
	 * Label texts; labelDetect rebuilds YMAX, Y2, the steady-state strings and, for Flag 1 to 3,
	 * Y1 before drawGraph calls drawLabels.
	 */
	private String X1, X2, Y1, Y2, Y3, Y4, YMAX, YVss,YIss,YPss, TITLE;

	/**
	 * Off-screen image and its graphics; paint draws into them and then copies the image to the
	 * screen.
	 */
	private Image im;
	private Graphics buf;
	/**
	 * Pixel row of the horizontal axis, set by drawAxis and read by drawLabels and drawZeroLine.
	 */
	private int VPos=0;

	private static final Font TitleFont=TheFonts.serif12;
	private static final Font LabelFont=TheFonts.serif12;
	private static final Font LabelFont2=TheFonts.sanSerif11;
	
	/**
	 * Data values; the constructor fills x with 0, 1, 2 and so on, and y with zeros, until plot
	 * replaces both.
	 */
	private double [] x; 
	private double [] y;
	/**
	 * xpos is the requested marker position; xposref is the one actually drawn, frozen while in
	 * dynamic mode.
	 */
	private double xpos = 0.0, xposref=0.0;
	
	/**
	 * Steady-state values and the maximum that picks the label scale, set through setScale and
	 * setValueMax.
	 */
	private double VScale, IScale, PScale, ValueMax, Vss, Iss, Pss, VScaleFlag, IScaleFlag,PScaleFlag;
	/**
	 * Pixel coordinates of the curve in reverse data order, built by ignition.
	 */
	private int[] xx;
	private int[] yy;
	/**
	 * Pixel coordinates of the previous curve, kept by push and clean_memory for erasing or
	 * tracing.
	 */
	private int[] xx_old;
	private int[] yy_old;
	private double tempmax2;
	/**
	 * Number of points; plot sets it to the data length.
	 */
	private int N = 501;
	/**
	 * Selects which steady-state quantity is marked: 1, 2 or 3; any other value draws no marker.
	 */
	private int Flag;
	/**
	 * IsCleanUpOn asks the next dynamic update to clear the plot interior once; IsDynamic switches
	 * between full redraws in paint and incremental drawing in update.
	 */
	private boolean IsTraceOn, IsCleanUpOn,IsDynamic,IsStepOn,IsPulse;
	
	//==========================================================================
	public TransGraphCanvas2 ( )
	{           
	//--------------------------------------------------------------------------

		// Fixa la cor de fundo:
		// ---------------------
		setBackground(bgcolor);

		// Define alguns valores defaults,
		// mas que podem ser alterados depois:
		// -----------------------------------
		xmax=1;
		xmin=0;
		ymax=2;
		ymin=-2;

		X1="l";
		X2="0";
		Y1="Vss";
		Y2="  ";
		TITLE="  ";

		// Inicializa flags:
		// -----------------
		IsYRangeMaxSet = false;
		IsYRangeMinSet = false;
		IsXRangeMaxSet = false;
		IsXRangeMinSet = false;
		IsTraceOn = false;
		IsCleanUpOn = false;
		IsDynamic = false;
		IsStepOn = true;
		IsPulse = false;
		
		
		// Valores defaults
		// ----------------
		VScaleFlag = 1.0;
		IScaleFlag = 1.0;
		PScaleFlag = 1.0;
		Vss = 0.0;
		Iss = 0.0;
		Pss = 0.0;
		ValueMax = 1.0;
		
		try
		{
			x = new double[N];
			y = new double[N];
			// Until plot runs ignition, xx and yy stay zero, so drawing before the first plot puts
			// every segment at the pixel origin.
			xx = new int[N];
			yy = new int[N];
			xx_old = new int[N];
			yy_old = new int[N];
		}    	
		catch(Exception e)
		{    	
			e.printStackTrace();
		}
		
		// Inicializa x e y
		// ----------------
		for(int i=0; i<x.length; i++)
		{
			x[i] = i;
			y[i] = 0.0;
		}

		// The canvas listens to its own component events, but all four handlers are empty; a
		// resize is handled by paint comparing the image size instead.
		addComponentListener(this);
		
	}  
	//==========================================================================


	
	//==========================================================================
	public void paint(Graphics g)
	{  

		// The off-screen image is created at the size the canvas has on the first paint, and
		// created again when the canvas has been resized since.
		if (im==null || im.getWidth(null)!=getSize().width || im.getHeight(null)!=getSize().height)
		{
			im=createImage(getSize().width, getSize().height);
			buf=im.getGraphics();
			// drawGraph rebuilds the whole picture in the buffer on every paint, not only when the
			// image is new.
			drawGraph(buf);
		}
		else{
			drawGraph(buf);
		}

		g.drawImage(im,0,0,null);

	}
	//==========================================================================
	
	
	
	//==========================================================================
	public void clear()
	{
	//--------------------------------------------------------------------------
		Graphics g=getGraphics();
		// getGraphics returns null while the canvas is not displayable, so call this only after it
		// is shown; the repaint afterwards redraws the graph over the cleared area.
		g.clearRect(0, 0, getSize().width, getSize().height);
		g.dispose();
		repaint();
	}
	//==========================================================================
	
	
	
	//==========================================================================
	public void drawGraph(Graphics g)
	{
	//--------------------------------------------------------------------------
		if (IsDynamic==false)
		g.clearRect(0, 0, getSize().width-1, getSize().height-1);

		// drawAxis runs first because it sets VPos, WIDTH and HEIGHT, which drawZeroLine and
		// drawLabels read; labelDetect must come before drawLabels to build the texts it prints.
		drawAxis(g);
		labelDetect();
		drawZeroLine(g);
		drawPoints(g,1);
		drawLabels(g);
		drawRef(g);
		// drawLabels clears the left margin, which removes the left end of the horizontal axis and
		// the left middle tick; drawing the axes again restores them and puts them over the curve.
		drawAxis(g);

	}
	//==========================================================================
	
	
	
	//==========================================================================
	private void ignition()
	{
	//--------------------------------------------------------------------------
		N = x.length;

		// A bound given through a setter is kept; the others come from the data, y from its
		// extremes via MaestroA and x from the first and last samples.
		if (IsYRangeMaxSet == false)
			ymax = MaestroA.getMax(y );
		if (IsYRangeMinSet == false)
			ymin = MaestroA.getMin(y );
		if (IsXRangeMaxSet == false)
			xmax = x[x.length-1];
		if (IsXRangeMinSet == false)
			xmin = x[0];

		MaestroA.confiner (x, xmax, xmin);
		MaestroA.confiner (y, ymax, ymin);

		// With both bounds zero the y range would have no height; raising ymax to 0.001 gives the
		// mapping a nonzero span.
		if (ymax == 0 && ymin == 0)
			ymax = 0.001;

		for(int i=0; i<xx.length; i++)
		{
			// Sample i goes to slot N-1-i, so the pixel arrays run from the last sample to the
			// first; with N = 501, sample 0 lands in slot 500. The loop uses xx.length, which
			// equals N once plot has reallocated the arrays.
			xx[N-1-i]=(int)MaestroA.mapper(x[i],LeftMargin+1.0 + newshift,getSize().width-RightMargin,xmax,xmin);
			yy[N-1-i]=(int)MaestroA.mapper(y[i],TopMargin+1.0,getSize().height-BottomMargin-1.0,ymax,ymin);
		}
		
		// A point whose pixel row differs from the next one hands its x to that next point, so
		// every change in y is drawn as a vertical jump and the curve becomes a staircase.
		// Example: (10,50),(12,40) become (10,50),(10,40). The loop runs from the end, so each x
		// is handed on before it is itself overwritten.
		for(int i=xx.length-2; i>=0; i--)
			if (yy[i] != yy[i+1]) xx[i+1]=xx[i];

	}
	//==========================================================================
	
	
	
	//==========================================================================
	private void drawPoints(Graphics g, int tipo)
	{
	//--------------------------------------------------------------------------
		switch (tipo)
		{
			// Draws the current curve. With the trace on, the new points go in green and the
			// previous curve in black, so both stay visible; otherwise the curve is drawn in black
			// segment by segment.
			case 1:
				if (IsTraceOn == true )
				{
					// Desenha os novos pontos:
					// ------------------------
					g.setColor(Color.green);
					g.drawPolyline(xx, yy, xx.length);
	
					// Desenha o antigo trace:
					// -----------------------
					g.setColor(Color.black );
					g.drawPolyline(xx_old, yy_old, xx_old.length);
				}
				else
				{
					g.setColor(Color.black );
					
					for(int i=0; i<N-1; i++)
					{
						g.drawLine(xx[i],yy[i],xx[i+1],yy[i+1]);
					}
				}
				break;
				
			// Erases the previous curve by drawing it in the background colour; update does this
			// before drawing the new curve when the trace is off.
			case 2:
				g.setColor(bgcolor );
				g.drawPolyline(xx_old, yy_old, xx_old.length);
				break;
		}

	}
	//==========================================================================
	


	// drawAxis ................................................................
	private void drawAxis(Graphics g)
	{
		// Also stores the plot geometry for other methods. Example: a 600 by 300 canvas gives VPos
		// 280, WIDTH 600-138-35 = 427 and HEIGHT 260, with the middle ticks at row 20+130 = 150.
		VPos   = getSize().height - BottomMargin;
		WIDTH  = getSize().width - LeftMargin + newshift - RightMargin;
		HEIGHT = VPos - TopMargin;

		g.setColor(Color.black );

		// Horizontal axis:
		g.drawLine(LeftMargin + newshift - 5, VPos, 
			getSize().width - RightMargin + 5, VPos);

		// Left vertical axis:
		g.drawLine(LeftMargin + newshift, TopMargin, 
			LeftMargin+newshift, VPos+5);

		// Right vertical axis:
		g.drawLine(getSize().width - RightMargin, TopMargin, 
			getSize().width - RightMargin, VPos+5);

		// zeroLines:
		g.drawLine(LeftMargin + newshift - 5, TopMargin + (VPos - TopMargin)/2, 
			LeftMargin + newshift, TopMargin + (VPos - TopMargin)/2);

		g.drawLine(getSize().width - RightMargin, TopMargin + (VPos - TopMargin)/2,
			getSize().width - RightMargin + 5, TopMargin + (VPos - TopMargin)/2);
	}




	// drawRef .................................................................
	public void drawRef(Graphics g)
	{
		// Outside dynamic mode the marker follows xpos; in dynamic mode it stays at the last
		// position drawn.
		if (IsDynamic == false)
		xposref = xpos;
		
		// Nothing is drawn when the position lies outside the x bounds, and that includes the
		// black line at x = 0.
		if (xposref<=xmax && xposref>=xmin)
		{	
			//  Pinta novo:
			//  -----------
			int tx1=(int)MaestroA.mapper(xposref,LeftMargin+newshift,getSize().width-RightMargin,xmax,xmin);
			// The black line marks x = 0 and is drawn after the white one, so it wins where both
			// fall on the same column.
			int txfix=(int)MaestroA.mapper(0,LeftMargin+newshift,getSize().width-RightMargin,xmax,xmin);
			int ty1=TopMargin;
			int tx2=tx1;
			int ty2=getSize().height-BottomMargin;
			
			g.setColor(Color.white);
			g.drawLine(tx1,ty1,tx2,ty2);
			
			g.setColor(Color.black);
			g.drawLine(txfix,ty1,txfix,ty2);
				
		}
	}
	
	
	
	/**
	 * Turns ValueMax and the steady-state values into label texts, scaling each by the power of a
	 * thousand that brings ValueMax into [1, 1000). For example, ValueMax 2500 picks 0.001, so
	 * YMAX shows 2.5 and a Vss of 1200 shows 1.2, while ValueMax 0.004 picks 1000 and shows 4.
	 * Zero stays unscaled, any negative value matches only the last branch, and the first block
	 * applies the same rule to ymax.
	 */
	private void labelDetect()
	{
	//--------------------------------------------------------------------------
		tempmax  = 0.0;
		tempVss  = 0.0;
		tempIss  = 0.0;
		tempPss  = 0.0;

		// <Vout>
		// ---------------------------------------------------
		if ( (ymax>=1 && ymax<1e3) || ymax==0) 
			tempmax=ymax;
		
		else if (ymax<1e6 && ymax>=1e3) 
			tempmax=ymax*0.001;
		
		else if (ymax >= 1e6) 
			tempmax=ymax*0.000001;
		
		else if (ymax<1 && ymax>=1e-3)  
			tempmax=ymax*1000.0;
		
		else if (ymax<1e-3 && ymax>=1e-6)
			tempmax=ymax*1000000.0;
		
		else if (ymax<1e-6 && ymax>=1e-9) 
			tempmax=ymax*1000000000.0;
		
		else if (ymax<1e-9 && ymax>=1e-12) 
			tempmax=ymax*1000000000000.0;
		
		else if (ymax<1e-12 && ymax>=1e-15) 
			tempmax=ymax*1000000000000000.0;
		
		else if (ymax < 1e-15) 	
			tempmax=ymax*1000000000000000000.0;
		// ----------------------------------------------------

		// <Valor>
		// ----------------------------------------------------
		if ( (ValueMax>=1 && ValueMax<1e3) || ValueMax==0) 
		{
			tempmax2 = ValueMax;
			tempVss  = Vss;
			tempIss  = Iss;
			tempPss  = Pss;
		}
		else if (ValueMax<1e6 && ValueMax>=1e3) 
		{
			tempmax2 = ValueMax*0.001;
			tempVss  = Vss*0.001;
			tempIss  = Iss*0.001;
			tempPss  = Pss*0.001;
		}		
		else if (ValueMax >= 1e6) 
		{
			tempmax2 = ValueMax*0.000001;
			tempVss  = Vss*0.000001;
			tempIss  = Iss*0.000001;
			tempPss  = Pss*0.000001;
		}
		else if (ValueMax<1 && ValueMax>=1e-3)  
		{
			tempmax2=ValueMax*1000.0;
			tempVss  = Vss*1000.0;
			tempIss  = Iss*1000.0;
			tempPss  = Pss*1000.0;
		}
		else if (ValueMax<1e-3 && ValueMax>=1e-6)
		{
			tempmax2=ValueMax*1000000.0;
			tempVss  = Vss*1000000.0;
			tempIss  = Iss*1000000.0;
			tempPss  = Pss*1000000.0;
		}	
		else if (ValueMax<1e-6 && ValueMax>=1e-9) 
		{
			tempmax2=ValueMax*1000000000.0;
			tempVss  = Vss*1000000000.0;
			tempIss  = Iss*1000000000.0;
			tempPss  = Pss*1000000000.0;
		}		
		else if (ValueMax<1e-9 && ValueMax>=1e-12) 
		{
			tempmax2=ValueMax*1000000000000.0;
			tempVss  = Vss*1000000000000.0;
			tempIss  = Iss*1000000000000.0;
			tempPss  = Pss*1000000000000.0;
		}
		else if (ValueMax<1e-12 && ValueMax>=1e-15) 
		{
			tempmax2=ValueMax*1000000000000000.0;
			tempVss  = Vss*1000000000000000.0;
			tempIss  = Iss*1000000000000000.0;
			tempPss  = Pss*1000000000000000.0;
		}
		else if (ValueMax < 1e-15) 	
		{
			tempmax2=ValueMax*1000000000000000000.0;
			tempVss  = Vss*1000000000000000000.0;
			tempIss  = Iss*1000000000000000000.0;
			tempPss  = Pss*1000000000000000000.0;
		}

		
		// <Grandezas>
		// ----------------------------------------------------
		YMAX = String.valueOf(MaestroA.rounder(tempmax2,3)) + " ";
		YVss = String.valueOf(MaestroA.rounder(tempVss,3)) + " ";
		YIss = String.valueOf(MaestroA.rounder(tempIss,3)) + " ";
		YPss = String.valueOf(MaestroA.rounder(tempPss,3)) + " ";
		
		// The bottom label is 0 when the y range starts at zero; otherwise it is the negative of
		// the scaled ValueMax, so the axis reads symmetric about zero.
		if ( ymin == 0.0) 
			Y2 = String.valueOf(MaestroA.rounder(ymin,3)) + " ";
		else 										
			Y2 = String.valueOf(MaestroA.rounder(-tempmax2,3)) + " ";
		
		Y3 = "_";
		Y4 = "|";
		
		// Flag picks the prefix of the steady-state label; for any other value Y1 keeps its
		// previous text, which starts as "Vss".
		if (Flag == 1)
			Y1 = "Vss = ";
		else if (Flag == 2)
			Y1 = " Iss = ";
		else if (Flag == 3)
			Y1 = "Pss = ";

	}
	//==========================================================================
	


	//==========================================================================
	private void drawLabels(Graphics g)
	{
	//--------------------------------------------------------------------------
		Graphics2D g2d=(Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		String tmp;
		
		// FontMetrics...
		// --------------
		FontMetrics fm = g.getFontMetrics();

		// Xwipe out:
		// Limpa a parte esquerda do gráfico
		//-------------------------------------
		g.clearRect(0,0,LeftMargin-1+newshift,getSize().height-1);
		
		// Ywipe out:
		// Limpa a parte superior do gráfico
		//----------------------------------------
		g.clearRect(0,0,getSize().width-1,TopMargin-1);
		
	    // Legenda do eixo X:
	    // ---------------------------------------------------
	    // <parte superior> 
	    // ---------------------------------------------------
	    g.setFont(TheFonts.italic16);
	    // The x-axis name sits centred under the right end of the axis, and the 0 centred under
	    // the left end.
	    fm = g.getFontMetrics();
	    tmp = X1;
	    MaestroG.subscripterSerIT("" + tmp,"","",  g, 16, getSize().width-RightMargin-fm.stringWidth(tmp)/2+3,VPos+17);
	
	
	    // ---------------------------------------------------
	    // <0>
	    // ---------------------------------------------------
	    g.setFont(LabelFont);
	    fm = g.getFontMetrics();
	    tmp = X2;
	    g.drawString(tmp, LeftMargin + newshift - fm.stringWidth(tmp)/2+1, VPos+17);
	    
	    // ---------------------------------------------------
	    // <ymax y ymin>
	    // -----------------------------------------------------
	    tmp = YMAX;
	    // The scaled maximum is right-aligned 10 pixels left of the axis at the top, and Y2 at the
	    // level of the horizontal axis.
	    g.drawString(tmp,LeftMargin+newshift-fm.stringWidth(tmp)-10,TopMargin+4);

	    tmp = Y2;
	    g.drawString(tmp,LeftMargin+newshift-fm.stringWidth(tmp)-10,VPos);
	    
	    // -----------------------------------------------------
	    // </ymax y ymin>
	    // ----------------------------------------------------- 
	    g.setFont(LabelFont2);
	    // tmp now holds Y3, and the width of that text sets the horizontal offset of the
	    // steady-state labels below.
	    tmp = Y3;
	    // Ticks at the top of both vertical axes mark the YMAX level.
	    g.drawLine(getSize().width-RightMargin, TopMargin, 
		    getSize().width-RightMargin+5, TopMargin);
	    g.drawLine(LeftMargin + newshift - 5, TopMargin, LeftMargin + newshift, TopMargin);
		
		g.setColor(Color.blue);
		
		// Desenha novas linhas no gráfico,
		// que representam os valores de Vss ou Iss:
		// ----------------------------------------
		if (Flag == 1) // Vss
		{
			// Outside pulse mode, the steady-state value is mapped with the curve's bounds, short
			// ticks are drawn at that row on both axes, and the value is printed left of the axis
			// to 4 places; in pulse mode only ticks at mid-height are drawn.
			if(IsPulse==false)
			{
			// Mapped with the same pixel bounds that ignition uses for y, so the tick sits on the
			// row where the curve reaches Vss.
			int bit= (int) MaestroA.mapper(Vss, TopMargin+1.0, getSize().height-BottomMargin-1.0, ymax, ymin);
			
			// Desenha uma lina representando o valor de Vss:
			//-----------------------------------------------
				g.drawLine(LeftMargin, bit,
						   LeftMargin - 5, bit);
						   
				g.drawLine(getSize().width-RightMargin, bit,
						   getSize().width-RightMargin + 5, bit);
				
				g.setFont(LabelFont);
				// The x position is LeftMargin+newshift minus the width of "_" minus 100, which
				// puts the text in the wide left margin just above the tick row.
				g.drawString( Y1 + String.valueOf(MaestroA.rounder(tempVss,4)),
							LeftMargin+newshift-fm.stringWidth(tmp)-100,
							bit-1);
			    g.setFont(LabelFont2);
			}
			else
			{
				// With equal top and bottom margins both ends of this tick share a row; for a
				// 300-pixel canvas that is 20 + 130 = 150 and 300/2 = 150.
				g.drawLine(LeftMargin, TopMargin + (VPos - TopMargin)/2,
							LeftMargin - 5, getSize().height/2);

				g.drawLine(getSize().width-RightMargin, TopMargin + (VPos - TopMargin)/2,
							getSize().width-RightMargin + 5, getSize().height/2);
			}
		}
		else if (Flag == 2) // Iss
		{
			if(IsPulse==false)
			{
			// Same marker as for Vss, placed at the Iss value.
			int bit= (int) MaestroA.mapper(Iss, TopMargin+1.0, getSize().height-BottomMargin-1.0, ymax, ymin);
			
			// Desenha uma lina representando o valor de Iss:
			//-----------------------------------------------
				g.drawLine(LeftMargin, bit,
							LeftMargin - 5, bit);
							
				g.drawLine(getSize().width-RightMargin, bit,
							getSize().width-RightMargin + 5, bit);
				
				g.setFont(LabelFont);
				g.drawString( Y1 + String.valueOf(MaestroA.rounder(tempIss,4)),
							   LeftMargin+newshift-fm.stringWidth(tmp)-100,
							   bit-1);
			    g.setFont(LabelFont2);
			}
			else
			{
				g.drawLine(LeftMargin, TopMargin + (VPos - TopMargin)/2, 
							LeftMargin - 5, getSize().height/2);

				g.drawLine(getSize().width-RightMargin, TopMargin + (VPos - TopMargin)/2,
							getSize().width-RightMargin + 5, getSize().height/2);
				
			}
		}
		else if (Flag == 3) // Pss
		{
			if(IsPulse==false)
			{
			// Same marker again, placed at the Pss value.
			int bit= (int) MaestroA.mapper(Pss, TopMargin+1.0, getSize().height-BottomMargin-1.0, ymax, ymin);
			
			// Desenha uma lina representando o valor de Pss:
			//-----------------------------------------------
				g.drawLine(LeftMargin, bit, 
						   LeftMargin - 5, bit);
				
			    g.drawLine(getSize().width-RightMargin, bit,
			    		   getSize().width - RightMargin + 5, bit);
		    
			    g.setFont(LabelFont);
			    g.drawString( Y1 + String.valueOf(MaestroA.rounder(tempPss,4)),
			    			  LeftMargin + newshift-fm.stringWidth(tmp)-100,
			    			  bit-1);
		    	g.setFont(LabelFont2); 			    			

			}
			else
			{
				g.drawLine(LeftMargin,TopMargin + (VPos - TopMargin)/2,
							LeftMargin - 5,(getSize().height)/2);

				g.drawLine(getSize().width-RightMargin, TopMargin + (VPos - TopMargin)/2,
							getSize().width-RightMargin + 5,(getSize().height)/2);
				
			}
		}

		g.setColor(Color.black);

	    tmp=Y4;

	    // Titulo:
	    //-------------------------------------------------
	    tmp=TITLE;
	    
	    // The title is drawn just above the top margin, left-aligned with the plot area.
	    g.setFont(TitleFont);
	    g.drawString(tmp, LeftMargin + 2 + newshift, TopMargin-2);	
	}
	//==========================================================================
	
	
	
	//==========================================================================
	private void drawZeroLine(Graphics g)
	{
	//--------------------------------------------------------------------------
		int myY=(int)MaestroA.mapper(0, TopMargin,VPos ,ymax,ymin);
		
		// desenha zeroLine:
		// -----------------
		g.setColor(Color.red);
		// The zero row is mapped between TopMargin and the VPos left by the last drawAxis, one
		// pixel wider at each end than the bounds ignition uses for the curve.
		g.drawLine(LeftMargin+1+newshift, myY, getSize().width-RightMargin-1, myY);
	}
	//==========================================================================
	
	
	
	//==========================================================================
	public synchronized void reset()
	{
	//--------------------------------------------------------------------------
		IsYRangeMaxSet = false;
		// Without the set flags, the next plot takes all four bounds from the data again; stored
		// data and old-curve arrays are kept.
		IsYRangeMinSet = false;
		IsXRangeMaxSet = false;
		IsXRangeMinSet = false;
		
		IsTraceOn = false;
		IsCleanUpOn = false;
	}	
	//==========================================================================
	
	
	
	//==========================================================================
	public synchronized void cleanUp()
	{
	//--------------------------------------------------------------------------
		IsCleanUpOn = true;
	}	
	//==========================================================================
	
	
	
	//==========================================================================
	public synchronized void setFlag(int Flag)
	{
	//--------------------------------------------------------------------------
		this.Flag = Flag;
	}	
	//==========================================================================
	
	
	
	//==========================================================================
	public synchronized void setYRangeMax(double ymax)
	{
	//--------------------------------------------------------------------------
		this.ymax = ymax;
		// The flag stops ignition from replacing this bound; the value is applied at the next
		// plot.
		this.IsYRangeMaxSet = true;
	}
	//==========================================================================
	
	
	
	//==========================================================================
	public synchronized void setYRangeMin(double ymin)
	{
	//--------------------------------------------------------------------------
		this.ymin = ymin;
		// Same as setYRangeMax, for the lower y bound.
		this.IsYRangeMinSet = true;
	}
	//==========================================================================
	
	
	
	//==========================================================================
	public synchronized void setXRangeMax(double xmax)
	{
	//--------------------------------------------------------------------------
		this.xmax = xmax;
		// Same rule for the upper x bound.
		this.IsXRangeMaxSet = true;
	}
	//==========================================================================
	
	
	
	//==========================================================================
	public synchronized void setXRangeMin(double xmin)
	{
	//--------------------------------------------------------------------------
		this.xmin = xmin;
		// Same rule for the lower x bound.
		this.IsXRangeMinSet = true;
	}
	//==========================================================================
	
	
	
	//==========================================================================
	public synchronized void setTrace(boolean IsTraceOn)
	{
	//--------------------------------------------------------------------------
		this.IsTraceOn = IsTraceOn;
		// clean_memory resets the stored old curve to row 0, the top edge of the canvas, so the
		// next dynamic update draws the old curve only there, outside the plot area.
		clean_memory();
		
	}	
	//==========================================================================
	
	
	
	//==========================================================================
	public synchronized void setStep(boolean IsStepOn)
	{
	//--------------------------------------------------------------------------
		this.IsStepOn = IsStepOn;
		// Resets the old curve the same way as setTrace.
		clean_memory();
		
	}	
	//==========================================================================
	
	
	
	//==========================================================================
	public synchronized void setDynamics(boolean IsDynamic)
	{
	//--------------------------------------------------------------------------
		this.IsDynamic = IsDynamic;
		
	}	
	//==========================================================================
	
	
	
	//==========================================================================
	public void update( Graphics g )
	{
	//--------------------------------------------------------------------------
	    // Quando não está no modo dinâmico,
	    // o método <paint> é que realiza o desenho:
	    // ------------------------------------
		if (IsDynamic == false)
		{
			// super.update clears the canvas and calls paint, giving a full redraw through the
			// buffer.
			super.update( g );
			return;
		}
		
		
	    // Com o trace ligado, restringe o desenho
	    // à região interna do gráfico:
	    // ----------------------------------------------
	    if( IsDynamic == true && IsTraceOn == true )
	    {
		// WIDTH and HEIGHT come from the last drawAxis, so the clip covers the plot interior as it
		// was last laid out.
		g.clipRect( 1 + LeftMargin + newshift, 1 + TopMargin, WIDTH-1, HEIGHT-1 );
	    }
    
	    // Para limpar tudo:
	    // ----------------------------------------------------------
	    if( IsCleanUpOn == true )
	    {
		 // The clear happens once; resetting the flag lets later updates keep drawing over one
		 // another.
		 g.clearRect(1 + LeftMargin + newshift, 1 + TopMargin, WIDTH-1, HEIGHT-1);
		 IsCleanUpOn = false;
	    }
	
	    // Erasing the stored old curve before drawing the new one leaves a single moving curve;
	    // with the trace on, the old curve is redrawn in black instead.
	    if( IsTraceOn == false )
		drawPoints (g, 2);
	    drawPoints(g, 1);
	    drawZeroLine(g);
	    drawRef(g);
	    // Axes go last so that neither the erasing nor the curve leaves gaps in them.
	    drawAxis(g);
	    
	    // Saves this curve's pixels so the next update can erase or trace it; it runs after
	    // drawing because drawPoints reads the old arrays.
	    push();	
	}	
	//==========================================================================
	
	
	
	//==========================================================================
	public void plot(double[] xdata,double[] ydata)
	{
	//--------------------------------------------------------------------------
		this.N = xdata.length;
	
		// New arrays replace the old ones, so their lengths follow the new data; xx_old and yy_old
		// keep their size until push or clean_memory resizes them. ydata must have at least as
		// many entries as xdata.
		x = new double[N];
		y = new double[N];
		xx = new int[N];
		yy = new int[N];
		
		for(int i=0; i<N; i++)
		{
			x[i] = xdata[i];
			y[i] = ydata[i];
		}
		
	    // ignition runs before repaint so the pixel arrays already match the new data when drawing
	    // happens.
	    ignition();
	    repaint();		

	    
	}
	//==========================================================================
	
	
	
	//==========================================================================
	private void push()
	{
	//--------------------------------------------------------------------------
	    // Antigo trace de pontos
	    // ----------------------
	    if( xx.length != xx_old.length )
	    {
			// The old arrays are reallocated only when the point count has changed; otherwise they
			// are overwritten in place.
			xx_old = new int[xx.length];
			yy_old = new int[xx.length];
	    }
	
	    // Atualiza os antigos pontos
	    // --------------------------
		for(int i=0; i<xx.length; i++ )
	    {
			xx_old[i] = xx[i];
			yy_old[i] = yy[i];
	    }

	}
	//==========================================================================
	
	
	
	//==========================================================================
	private void clean_memory()
	{
	//--------------------------------------------------------------------------
	    // Antigo trace de pontos
	    // ----------------------
	    if( xx.length != xx_old.length )
	    {
			xx_old = new int[xx.length];
			yy_old = new int[xx.length];
	    }
	
	    // Atualiza os antigos pontos
	    // --------------------------
		for(int i=0; i<xx.length; i++ )
	    {
			xx_old[i] = xx[i];
			// Copies only the x pixels and sets every old y to row 0.
			yy_old[i] = 0;
	    }
	}
	//==========================================================================



	//==========================================================================
	public synchronized void setTitle(String TITLE)
	{
	//--------------------------------------------------------------------------
	    this.TITLE = TITLE;
	}
	//==========================================================================



	//==========================================================================
	public void setXpos(double xpos)
	{
	//--------------------------------------------------------------------------
	    this.xpos = xpos;
	}
	//==========================================================================



	//==========================================================================
	public void setPulse(boolean IsPulse )
	{
	//--------------------------------------------------------------------------
	    this.IsPulse = IsPulse;
	}
	//==========================================================================



	//==========================================================================
	public void setScale(double VScale, double IScale, double PScale,
						 double Vss, double Iss, double Pss, 
						 double VScaleFlag, double IScaleFlag, double PscaleFlag )
	{
	//--------------------------------------------------------------------------
		this.VScale = VScale;
		this.IScale = IScale;
		this.PScale = PScale;
		this.VScaleFlag = VScaleFlag;
		this.IScaleFlag = IScaleFlag;
		this.PScaleFlag = PscaleFlag;
		// Vss, Iss and Pss set both the steady-state tick rows and the printed values; they are
		// read at the next draw.
		this.Vss    = Vss;
		this.Iss    = Iss;
	    this.Pss    = Pss;
	}
	//==========================================================================



	//==========================================================================
	public void setValueMax(double ValueMax )
	{
	//--------------------------------------------------------------------------
	    this.ValueMax = ValueMax;
	}
	//==========================================================================



	public void componentHidden(ComponentEvent evt){}
	public void componentMoved(ComponentEvent evt){}
	public void componentResized(ComponentEvent evt){}
	public void componentShown(ComponentEvent evt){}

}
