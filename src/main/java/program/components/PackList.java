package program.components;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import program.components.codepanel.codePanel;
import program.properties.JavaLanguage;

public class PackList extends JPanel implements ItemListener
{
	/**
	 * Keys are package names plus "Primitives". Each value is the Vector that fills the class
	 * combo. The map is shared by all instances.
	 */
	private static Hashtable allclasses = JavaLanguage.getAllClasses();
	public JComboBox pack, klass;
	private boolean includeprimitives = false;
	// The font and editable setting given to the constructor, for every combo made later.
	private Font font;
	private boolean editable;

	//sets all the packagess again
	public final static void updatePackages()
	{
		// Reloads the map, then rebuilds the combos of the four code panels so they show the new
		// list.
		allclasses = JavaLanguage.getAllClasses();
		codePanel.I.packClass.setComboBox();
		codePanel.M.returnTypes.setComboBox();
		codePanel.K.theClasses.setComboBox();
		codePanel.V.variable.setComboBox();
	}

	//sets the variable types...
	public final void setComboBox()
	{
		// The old combos must be removed before createComboBoxes replaces the fields, or they
		// would stay in the panel.
		remove(pack);
		remove(klass);
		createComboBoxes();
		add(pack);
		add(klass);
		validate();
	}

	//creates the items accoridng to what is possible:
	private final void createComboBoxes()
	{
		//sort the project list;
		Vector v = new Vector(allclasses.keySet());
		// Sorted so the first package in order fills the class combo. With no packages the class
		// combo is empty.
		Collections.sort(v);
		if (!includeprimitives)
			v.remove("Primitives");
		if (v.size() > 0)
			klass = new JComboBox((Vector)allclasses.get(v.get(0)));
		else
			klass = new JComboBox();
		pack = new JComboBox(v);
		pack.addItemListener(this);
		pack.setFont(font);
		pack.setEditable(editable);
		klass.setFont(font);
		klass.setEditable(editable);
	}
	
	private void makeNewKlass(Vector classes)
	{
		remove(klass);
		// A package typed into an editable combo has no class list, so its class combo is empty.
		klass = (classes != null) ? new JComboBox(classes) : new JComboBox();
		klass.setFont(font);
		klass.setEditable(editable);
		add(klass);
        validate();		
	}
	
	public void itemStateChanged(ItemEvent ie)
	{
		// Only the SELECTED event rebuilds the list. Deselecting the old item is ignored, so each
		// change rebuilds once.
		if (ie.getStateChange() == ItemEvent.SELECTED)
		{
			makeNewKlass((Vector)allclasses.get(pack.getSelectedItem()));
		}
	}
	
	public PackList(Font f, boolean editable, boolean incprimitives)
	{
		setLayout(new GridLayout(1,2));
		includeprimitives = incprimitives;
		font = f;
		this.editable = editable;
		createComboBoxes();
		add(pack);
		add(klass);
	}
}
