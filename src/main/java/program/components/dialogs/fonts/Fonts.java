/*
 * Builds a modeless font dialog whose combo boxes list installed fonts, three styles and sizes 1
 * to 36. actionPerformed shows the dialog. The Set Font button applies the choice through SetFont,
 * which reads the three static combo boxes.
 */
package program.components.dialogs.fonts;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import program.Start;
import program.components.jedittextarea.StandardJeditTextArea;
import program.defaults.DefaultCancelButton;
import program.operations.FrameOperations;

/**
 * This class brings up a dialog for the selection of font options.
 */
public class Fonts extends JDialog implements ActionListener{
	
	/**
	 * These are static so SetFont can read the current choices; the constructor appends items to
	 * them, so each new Fonts instance adds another full set.
	 */
	static JComboBox font = new JComboBox();
	static JComboBox style = new JComboBox();
	static JComboBox size = new JComboBox();
	private JPanel P1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	private JLabel fonttext =   new JLabel("Font");
	private JLabel styletext =  new JLabel("Style");
	private JLabel sizetext  =  new JLabel("Size");
	
	private JButton setbutton = new JButton("Set Font");
	

	public void  actionPerformed(ActionEvent ae){
		FrameOperations.setProperties(Start.F,this,false,200,125);		
	}

	/**
	 * Field initialisers run before the constructor body, so envFonts is filled by the time the
	 * loop reads it.
	 */
	GraphicsEnvironment graphEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();	
    Font envFonts[] = graphEnv.getAllFonts();

	/* constructor of instance variables */
	public Fonts(){
		super(Start.F,"Choose Fonts");

	
	// initiates list of fonts from system
		font.addItem(StandardJeditTextArea.StdTextFont.getFontName());
		for (int i =0; i<envFonts.length;i++){
			if(!envFonts[i].getFontName().equals(StandardJeditTextArea.StdTextFont.getFontName())){
			font.addItem(envFonts[i].getFontName());
			}
		}
	style.addItem("Plain");
	style.addItem("Bold");
	style.addItem("Italic");
	for (int k =1;k<=36;k++){
		size.addItem(new Integer(k));
		}		
	// Index 11 holds the Integer 12, so 12 is the initial size.
	size.setSelectedIndex(11);
	getContentPane().setLayout(new GridLayout(4,2,5,5));
	getContentPane().add(fonttext);
	getContentPane().add(font);
	getContentPane().add(styletext);
	getContentPane().add(style);
	getContentPane().add(sizetext);
	getContentPane().add(size);
	getContentPane().add(new DefaultCancelButton("Close",this));
	getContentPane().add(setbutton);
	
	setbutton.addActionListener(new SetFont());
		}
	 
}
