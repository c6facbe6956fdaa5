import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

/**
 * Input panel: a title, one row per value (name label, text field, unit label) and an Update
 * button. Subclasses may move or relabel the parts, since they are public.
 */
public class PR extends Panel {

	private static final Color bgcolor = new Color(236, 236, 236);
	private static final Font labfont = TheFonts.sanSerif12;
	private static final Font titlefont = TheFonts.bold14;

	public Label titlelabel;
	public Label[] lab1, lab2;
	public TextField[] text1;
	public Button b1;

	public PR(String titulo, String[] nome, String[] unidade) {

		// With no layout manager, the setBounds calls alone place every part.
		setLayout(null);
		setBackground(bgcolor);

		titlelabel = new Label(titulo, Label.LEFT);
		titlelabel.setFont(titlefont);
		add(titlelabel);
		titlelabel.setBounds(10, 5, 200, 25);

		lab1 = new Label[nome.length];
		lab2 = new Label[nome.length];
		text1 = new TextField[nome.length];
		// Row i lies 30 px below row i-1. The name label ends at x 55, leaving x 55 to 100 free for
		// the symbols a subclass draws before the field.
		for (int i = 0; i < nome.length; i++) {
			lab1[i] = new Label(nome[i], Label.RIGHT);
			lab1[i].setFont(labfont);
			// Each field starts at "0.0". unidade must be at least as long as nome.
			text1[i] = new TextField("0.0");
			text1[i].setFont(labfont);
			lab2[i] = new Label(unidade[i], Label.LEFT);
			lab2[i].setFont(labfont);
			add(lab1[i]);
			add(text1[i]);
			add(lab2[i]);
			lab1[i].setBounds(10, 35 + 30*i, 45, 25);
			text1[i].setBounds(100, 35 + 30*i, 80, 25);
			lab2[i].setBounds(180, 35 + 30*i, 55, 25);
		}

		b1 = new Button("Update");
		b1.setBackground(Color.white);
		b1.setFont(labfont);
		add(b1);
		// The button sits on the first row, right of that row's unit label.
		b1.setBounds(235, 35, 60, 25);
	}

	public double getValue(int i) {
		// Spaces around the number are allowed. Any other text throws NumberFormatException.
		return Double.parseDouble(text1[i].getText().trim());
	}

	public void setValue(double v, int i) {
		// Written the way Double.toString writes it, so 50 shows as "50.0".
		text1[i].setText("" + v);
	}

	@Override
	public void paint(Graphics g) {
		// Darker bottom and right edges with lighter top and left edges give a raised border.
		g.clearRect(0, 0, getSize().width, getSize().height);
		g.setColor(bgcolor.darker());
		g.fillRect(0, getSize().height - 2, getSize().width, 2); // bottom
		g.fillRect(getSize().width - 2, 0, 2, getSize().height); // right
		g.setColor(bgcolor.brighter());
		g.fillRect(0, 0, 2, getSize().height - 1); // left
		g.fillRect(0, 0, getSize().width - 2, 2); // top
	}
}
