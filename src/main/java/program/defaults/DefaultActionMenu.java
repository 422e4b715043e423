package program.defaults;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import program.Start;
import program.operations.FrameOperations;

//CLass JMenu with additional functionality
public class DefaultActionMenu extends JMenu  {
	/**
	 * Holds the JMenuItems built by setMenuItems. RemoveDialog renders them by text and reads the
	 * selection back as a JMenuItem.
	 */
	public JList L=new JList();
	public JMenuItem addItem=null;
	public JMenuItem remItem=null;
	/**
	 * Must stay declared after L, because the RemoveDialog constructor wraps owner.L in its scroll
	 * pane.
	 */
	public RemoveDialog removeDialog=new RemoveDialog(this);
	public AddDialog addDialog=null;
	public Properties theprop=null;
	public boolean addListener=true;
	
	public DefaultActionMenu(String title){
		super(title);
	}
	//This method reads the command lines from the Properties and sets them as MenuItems
	public void setMenuItems(){
		Vector v=new Vector();
		// Rebuilds the whole menu: the add and remove entries, a separator, then one item per
		// property. theprop must be set first or propertyNames throws.
		this.removeAll();
		this.add(this.addItem);
		this.add(this.remItem);
		this.add(new JSeparator());
		Enumeration e=theprop.propertyNames();
		while(e.hasMoreElements()){
			String name=(String)e.nextElement();
			String value=theprop.getProperty(name);
			// A value is the program, optionally followed by one argument after the first "!". For
			// example, "tool.exe!in.txt" gives {"tool.exe","in.txt"} and "tool.exe!a!b" gives
			// {"tool.exe","a!b"}. With one part the program runs with no argument; an empty value leaves
			// the program null, and its launch fails with a printed error.
			StringTokenizer tok=new StringTokenizer(value,"!");
			String CLine[]=new String[Math.max(1,Math.min(tok.countTokens(),2))];
			int i=0;
			while(tok.hasMoreTokens()){
				CLine[i]=i==0?tok.nextToken():tok.nextToken("").substring(1);
				i++;
			}
			
			JMenuItem item=new JMenuItem(name);
			this.add(item);
			item.addActionListener(new MenuAction(CLine));
			v.add(item);
		}
		// Order follows the Properties enumeration, which is not insertion order.
		this.L.setListData(v);
	}
	//Create a new Thread and execute the command line
	public class MenuAction implements Runnable, ActionListener{
		String []CLine=null;
		Thread open=null;
		/**
		 * Runs on its own thread so waitFor does not block the event dispatch thread.
		 */
		public void actionPerformed(ActionEvent evt){
			open=new Thread(this);
			open.start();
		}
		
		public void run(){
			try{
				// Blocks until the process exits. Its output is discarded, so it cannot fill a pipe
				// and block, and its input is closed. Failures are only printed.
				Process proc=new ProcessBuilder(CLine).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
				proc.getOutputStream().close();
				proc.waitFor();
				
			}catch(InterruptedException e){
				System.out.println(e.toString());
			}catch(NullPointerException e){
				System.out.println(e.toString());
			}catch(IOException e){
				System.out.println(e.toString());
			}
			open=null;
		}
		public MenuAction(String []CLine){
			this.CLine=CLine;
			
		}
	}
	//The RemoveDialog is a JDialog, which displays a List of MenuItems which the user can remove
	public static class RemoveDialog extends JDialog implements ActionListener{
		JScrollPane Lsp;
		GridBagLayout grid;
		GridBagConstraints bag;
		String RemoveTitle="Remove";
		String CancelTitle="Close";
		JButton remove=new JButton(RemoveTitle);
		
		private final DefaultActionMenu owner;
		
		public void setVisible(boolean set){
			// Recentres on Start.F on every call, hiding included.
			setLocation(FrameOperations.centerIt(Start.F,this));
			super.setVisible(set);
		}
		
		public void actionPerformed(ActionEvent evt){ 
			// From a menu item the modal dialog opens and blocks here. Unless that item's text is
			// "Remove", the else branch then hides and disposes it once it returns.
			if(evt.getSource() instanceof JMenuItem){
			this.setTitle(evt.getActionCommand());
			this.setVisible(true);
			}
			
			if(evt.getActionCommand().equals(RemoveTitle)){
				JMenuItem item;
				item=(JMenuItem)owner.L.getSelectedValue();
				if(item!=null){
					// The item text is the property key. The rebuild refreshes both the menu and
					// the list.
					owner.theprop.remove(item.getText());
					owner.setMenuItems();
				}
			}else{
				this.setVisible(false);
				this.dispose();
			}
				
		}
		
		/**
		 * Lays out the list on row 1 across two columns, with Remove and Close side by side on row
		 * 2.
		 */
		RemoveDialog(DefaultActionMenu owner){
			super(Start.F,true);
			this.owner=owner;
			Lsp=new JScrollPane(owner.L);
			grid=new GridBagLayout();
			bag=new GridBagConstraints();
			DefaultCancelButton cancel=new DefaultCancelButton(CancelTitle,this);
			remove.addActionListener(this);
			owner.L.setCellRenderer(new DefaultCellRenderer(DefaultCellRenderer.isJMenuItem));
			getContentPane().setLayout(grid);
			bag.weightx=1.0;
			bag.weighty=1.0;
			bag.gridwidth=2;
			bag.gridy=1;
			bag.gridx=1;
			bag.fill=GridBagConstraints.BOTH;
			// Adds 100 pixels of height to the list only; ipady is reset to 0 before the buttons.
			bag.ipady=100;
			grid.setConstraints(Lsp,bag);
			bag.ipady=0;
			bag.fill=GridBagConstraints.HORIZONTAL;
			bag.gridy=2;
			bag.gridwidth=1;
			
			grid.setConstraints(remove,bag);
			bag.gridx=2;
			grid.setConstraints(cancel,bag);
			
			Container c=getContentPane();
			c.add(Lsp);
			c.add(remove);
			c.add(cancel);
			this.setSize(200,175);
			this.setModal(true);
			this.setResizable(false);
		}
		
	}
	//The AddDialog consists of a JLabel, a JTextField and a DefaultFileDialogButton.
	//It is for getting an executable file from the user
	public static class AddDialog extends JDialog implements ActionListener{
		private JLabel TitleLabel;
		public JTextField toolText;
		public JTextField toolLocText;
		private JButton addButton;
		private DefaultFileDialogButton filedialogbutton;
		private final DefaultActionMenu owner;
		
		public void actionPerformed(ActionEvent evt){
			FrameOperations.setProperties(Start.F,this,false,300,110);
		}
		
		/**
		 * The dialog stores nothing itself; the caller's add listener handles the Add button.
		 */
		public AddDialog(DefaultActionMenu owner,ActionListener add){
			super(Start.F,true);
			this.owner=owner;
			TitleLabel=new JLabel("Name of Your Tool");
			toolText=new JTextField(15);
			toolLocText=new JTextField(15);
			addButton=new JButton("Add");
			filedialogbutton=new DefaultFileDialogButton("Find","OK",toolLocText,this,".exe");
			Container c=this.getContentPane();
			// A 3x2 grid filled row by row: name beside label, path beside Find, Add beside Close.
			c.setLayout(new GridLayout(3,2,5,5));
			c.add(toolText);
			c.add(TitleLabel);
			c.add(toolLocText);
			c.add(filedialogbutton);
			c.add(addButton);
			c.add(new DefaultCancelButton("Close",this));
			addButton.addActionListener(add);
			
		}
		public AddDialog(DefaultActionMenu owner,ActionListener add,String button,String label){
			this(owner,add);
			TitleLabel.setText(label);
			filedialogbutton.setText(button);
		}
	}
}
