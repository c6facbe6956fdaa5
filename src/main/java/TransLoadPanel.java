/*
 * Lets the user choose whether the load is entered as a resistance or a conductance, inside a
 * panel built by PR. The two checkboxes share one group and are exclusive. Selecting one sets
 * IsResistance, refills the unit label and the text field from the matching field of the shared
 * Trans_State, and repaints, so paint draws the R or G symbol beside the field. The choice changes
 * only what is shown and writes nothing back to the state.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class TransLoadPanel extends PR implements ItemListener
{

	public Checkbox c1;
	public Checkbox c2;
	protected CheckboxGroup cgrp;

	private Trans_State state;

	private static final Color bgcolor=new Color(236,236,236);
	private static final Color tinta=new Color(236,236,236);

	public boolean IsResistance;
	
	//**************************************************************************
	public TransLoadPanel (String titulo, String [] nome, String [] unidade, Trans_State state )
	{
	//--------------------------------------------------------------------------
		super( titulo, nome, unidade );
		// With no layout manager, the setBounds calls below fix the component positions.
		setLayout(null);

		this.state = state;
		
		IsResistance = true;
		cgrp=new CheckboxGroup();
	    // The group makes the two boxes exclusive; Resistance starts selected, matching
	    // IsResistance.
	    c1=new Checkbox("Resistance", cgrp, true);
	    c2=new Checkbox("Conductance", cgrp, false);

	   	add(c1);
	   	add(c2);
	   	
	   	
	    
		titlelabel.setBounds(100,15,100,25);
	    text1[0].setBounds(100,40,80,25);
	    lab2[0].setBounds(180,40,40,25);
	    c1.setBounds(55,70,100,25);
	    c1.setBackground(bgcolor);
	    c2.setBounds(170,70,120,25);
	    c2.setBackground(bgcolor);
	    b1.setBounds(220,39,75,25);

	    c1.addItemListener(this);
	    c2.addItemListener(this);
	}		
	//**************************************************************************
	
	
	//**************************************************************************
	public void paint(Graphics g)
	{
	//--------------------------------------------------------------------------
 		Graphics2D g2d=(Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		g.clearRect(0,0,getSize().width,getSize().height);
	
		// Limpa e desenha a moldura:
		// --------------------------
		g.setColor(bgcolor.darker());
	    // A darker strip on the right and lighter strips on the left and top draw a raised frame.
	    g.fillRect(getSize().width-2,0,2,getSize().height);

	    g.setColor(bgcolor.brighter());
	    g.fillRect(0,0,2,getSize().height);
	    g.fillRect(0,0,getSize().width-2,2);

		// Coloca os labels da caixa:
		// --------------------------
	    g.setColor(Color.black);
	    
	    if(IsResistance == true)
	    {
		    MaestroG.subscripter("R", "L", " =", g, 12, 60, 55);
	    }
	    else
	    {
		    MaestroG.subscripter("G", "L", " =", g, 12, 60, 55);
	    }
	}	
	//**************************************************************************
	
	
	
	//**************************************************************************
	public void itemStateChanged(ItemEvent evt)
	{
	//--------------------------------------------------------------------------
		if( evt.getSource() == c1 )
		{
			lab1[0].setText("");
			lab2[0].setText( "  [ \u03A9 ]" );
			// Reads the current value from the shared state into the field.
			text1[0].setText( "" + state.Resistance );
			IsResistance = true;
			repaint();
		}
		else if( evt.getSource() == c2 )
		{
			lab1[0].setText("");
			lab2[0].setText( "  [ S ]" );
			text1[0].setText( "" + state.Conductance );
			IsResistance = false;
			repaint();
		}
		
	}
	//**************************************************************************
	
	
	
}
