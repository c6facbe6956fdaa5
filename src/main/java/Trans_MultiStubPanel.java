/*
 * A titled panel that lets the user pick one of three shunt stubs from a drop-down and shows the
 * matching StubPanel. Each StubPanel is built from the shared Trans_State and its own entry
 * state.stub[0..2], so the state must hold at least three stubs. The three panels are stacked in
 * one grid cell, and itemStateChanged keeps exactly one of them visible. paint draws a raised
 * bevel around the whole panel.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class Trans_MultiStubPanel extends Panel implements ItemListener {
	private static final Color bgcolor = new Color(216,216,191);
	public StubPanel stp1;		public StubPanel stp2;	public StubPanel stp3;
	
	GridBagLayout gb = new GridBagLayout();
	public Choice c1;	
	GridBagConstraints gbc = new GridBagConstraints();
	private String titulo="Unknown Title";
	private static final Font titlefont = TheFonts.bold16;
	private Label titlelabel;
	
	private Trans_State state;
	
	
	
	public Trans_MultiStubPanel(String titulo,Trans_State state) {
		this.state=state;
		setBackground(bgcolor);
		this.titulo=titulo;
		
		// Each panel gets the same Trans_State, so edits made through any shunt land in that one
		// state object.
		stp1= new StubPanel("Shunt 1",state.stub[0],state);
		stp2= new StubPanel("Shunt 2",state.stub[1],state);
		stp3= new StubPanel("Shunt 3",state.stub[2],state);
		
		setLayout(gb);
		titlelabel=new Label(titulo,Label.CENTER); titlelabel.setFont(titlefont);
		c1 = new Choice();
		c1.addItem("Shunt 1");
		c1.addItem("Shunt 2");
		c1.addItem("Shunt 3");
		
		c1.setBackground(bgcolor.brighter());
		
		
		// Each placement has its own try block, so if one component fails to be added the trace is
		// printed and the rest are still placed.
		try {
			MaestroG.addComponent(this, titlelabel, 0, 0, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);				        
		} catch (Exception e) {e.printStackTrace();}
		try {
			MaestroG.addComponent(this, c1, 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.CENTER);				        
		} catch (Exception e) {e.printStackTrace();}	
		try {
			// All three stub panels share grid cell (0,2). Only the first, which matches the
			// preselected Shunt 1, is visible until the selection changes.
			MaestroG.addComponent(this, stp1, 0, 2, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);				
		} catch (Exception e) {e.printStackTrace();}	
		try {
			MaestroG.addComponent(this, stp2, 0, 2, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);				
		} catch (Exception e) {e.printStackTrace();}				
		try {
			MaestroG.addComponent(this, stp3, 0, 2, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);				
		} catch (Exception e) {e.printStackTrace();}				
		
		// Only stp1 stays visible, matching the Choice's initial selection of Shunt 1.
		stp2.setVisible(false);
		stp3.setVisible(false);
		// The listener is registered only once every component is in place, so a selection event
		// can never reach half-built fields.
		c1.addItemListener(this);
					
	}
	
	
	/**
	 * Black lines on the bottom and right and white ones on the top and left give the panel a
	 * raised edge.
	 */
	public void paint(Graphics g) {
		g.setColor(java.awt.Color.black);
		g.drawLine(0,getSize().height-1, getSize().width-1, getSize().height-1); // h
		g.drawLine(getSize().width-1,0, getSize().width-1, getSize().height-1); //v
		g.setColor(java.awt.Color.white);
		g.drawLine(0,0, getSize().width-1, 0); // h
		g.drawLine(0,0, 0, getSize().height-1); //v
		return;}
	
	/**
	 * Each branch shows one panel and hides the other two. If the selection matches none of the
	 * three labels, visibility is left as it was.
	 */
	public void itemStateChanged(ItemEvent evt) {
		ItemSelectable ie = evt.getItemSelectable();
			
		if (evt.getSource() == c1) {
			if (ie.getSelectedObjects()[0]=="Shunt 1") {
				stp1.setVisible(true);
				stp2.setVisible(false);
				stp3.setVisible(false); 
				
			}
			else if (ie.getSelectedObjects()[0]=="Shunt 2") {
				stp1.setVisible(false);
				stp2.setVisible(true);
				stp3.setVisible(false); 
			}
			else if (ie.getSelectedObjects()[0]=="Shunt 3") {				
				stp1.setVisible(false);
				stp2.setVisible(false);
				stp3.setVisible(true);			
			}			
		}	
	}
	
	
}
