package program;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.border.SoftBevelBorder;

import program.actions.opening.OpenFile;
import program.actions.printing.Print;
import program.actions.saving.SaveAsFile;
import program.actions.saving.SaveFile;
import program.components.DocPanel;
import program.components.backup.Backup;
import program.components.codepanel.codePanel;
import program.components.dialogs.CreateProject;
import program.components.dialogs.ExtensionsDialog;
import program.components.dialogs.NewFile;
import program.components.dialogs.OpenProject;
import program.components.dialogs.about;
import program.components.dialogs.find.Find;
import program.components.dialogs.fonts.Fonts;
import program.components.dialogs.replace.Replace;
import program.components.jeditframe.JeditFrame;
import program.components.jedittextarea.JeditColoredTextArea;
import program.components.menubar.menus.ActionMenu;
import program.components.menubar.menus.AddJavaApi;
import program.components.menubar.menus.Documentation;
import program.components.menubar.menus.MoveProjectPanel;
import program.components.menubar.menus.RemoveJavaApi;
import program.components.menubar.menus.SetActionKeys;
import program.components.menubar.menus.SetTextColors;
import program.components.menubar.menus.ToolMenu;
import program.components.menubar.menus.View;
import program.components.projecttree.ProjectTree;
import program.components.projecttree.nodes.BlankTreeNode;
import program.defaults.DefaultSettingDialog;
import program.help.Help;
import program.misc.CutCopyPaste;
import program.misc.Undo;
import program.operations.FrameOperations;

/**
 * A class to initalizes the <I>Drag'encode</I> files, methods etc within it.
 **/
public class Start {

	/**
	 * the application directory, that is, the directory from which Drag'encode
	 * was started from
	 */
	public final static String appDir = System.getProperty("user.dir");

	/**
	 * the default toolkit
	 */
	public final static Toolkit Tk = Toolkit.getDefaultToolkit();

	/**
	 * a string representing the title of the program.
	 */
	public final static String title = "Drag'encode";

	/**
	 * a file for a backup zip.	
	 */
	public static final File backupFile = new File(appDir, "backup.zip");

	/**
	 * a JeditFrame object, the main frame of the program.
	 * @see program.Start#T
	 */
	public static JeditFrame F = new JeditFrame(title);
		
	/**
	 * an object for cutting, copying and pasting (see CutCopyPaste.class)
	 */
	public static CutCopyPaste ccp = new CutCopyPaste();

	/**
	 * a JeditColoredTextArea for holding the java code.
	 */
	public static JeditColoredTextArea T = new JeditColoredTextArea();
	
	/**
	 * a codePanel shown at the top of the frame.
	 */
	public static codePanel theCodePanel = new codePanel();

	/**
	 * a DocPanel object shown below the project tree
	 */
	private static DocPanel docpanel = new DocPanel();
	
	/**
	 * a panel for the prject tree
	 */
	public static JPanel projectpanel = new JPanel(new BorderLayout());
	
	/**
	 * the project tree
	 */
	public static ProjectTree theTree = new ProjectTree();
	
	/**
	 * a JScrollPane for holding the above text area T
	 */
	public static JScrollPane Tsp = new JScrollPane(T,
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS
	);

	/**
	 * a JScrollPane object which holds the project tree
	 */
	public static JScrollPane showsp = new JScrollPane(theTree);
	
	/**
	 * an object created to hold Backup class to save current work to a backup directory
	 * @see Backup
	 */
	public static Backup backupAction = new Backup();
	
 	/**
 	 * the undo object to restore work previously done
 	 */ 
	public static Undo undo = new Undo();
	
	/**
	 * a splitPane, splitting the code JScrollPane and the project panel
	 */
	public static JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, 
										false, 
										Tsp, 
										projectpanel
	);
	
	/**
	 * a dimension of '0' for the minimum and preferred size of the project panel
	 */
	private static Dimension ZeroDimension = new Dimension(0, 0);
	
	/*
	 * below we declare the menu items
	 */
	public static Container theContainer = F.getContentPane();

	/**
	 * These menu objects are built during Start's static initialisation, so they already exist
	 * when main attaches listeners and assembles the menus.
	 */
	static JMenuBar M = new JMenuBar();
	static JMenu M1 = new JMenu("File");
	static JMenu M2 = new JMenu("Help");
	static JMenu M3 = new JMenu("Edit");
	static JMenu M4 = new JMenu("Settings");
	public static ActionMenu M5 = new ActionMenu();
	static View M6 = new View();
	static ToolMenu toolMenu = new ToolMenu();
	static JMenu M8 = new Documentation();
	public static CreateProject createproject = new CreateProject();
	static JMenu open = new JMenu("Open");
	static JMenuItem openAFile = new JMenuItem("File");
	static JMenuItem openAPack = new JMenuItem("Package");
	static JMenuItem openAProj = new JMenuItem("Project");
	static JMenu newproj = new JMenu("New");
	static JMenuItem newPack = new JMenuItem("Package");
	static JMenuItem newProj = new JMenuItem("Project");
	static JMenuItem newFile = new JMenuItem("File");
	public static JMenuItem saveRef = new JMenuItem("Save");
	static JMenuItem m1e = new JMenuItem("Save As...");
	static JMenuItem m1g = new JMenuItem("Exit");
	public static JMenuItem revertRef = new JMenuItem("Revert");
	static JMenuItem m1i = new JMenuItem("Backup");
	public static JMenuItem printRef = new JMenuItem("Print Code");
	static JMenuItem m2a = new JMenuItem("About Drag'encode"); 
	static JMenuItem m2b = new JMenuItem("Drag'encode Help");
	public static JMenuItem cutref = new JMenuItem("Cut");
	public static JMenuItem copyref = new JMenuItem("Copy");
	public static JMenuItem pasteref = new JMenuItem("Paste");
	static JMenuItem m3e = new JMenuItem("Select All");
	public static JMenuItem m3aa = new JMenuItem("Undo");
	public static JMenuItem m3ac = new JMenuItem("Redo");
	static JMenuItem m3f = new JMenuItem("Find");
	static JMenuItem m3g = new JMenuItem("Replace");
	static JMenu AddRemoveApi = new JMenu("Set Java Api");
	static JMenu textsettings = new JMenu("Set Text");
	static AddJavaApi AddApi = new AddJavaApi();
	static JMenu projectmenusettings = new JMenu("Set Project Panel");
	static JMenuItem m4a = new JMenuItem("Set java directory");
	static JMenuItem m4b = new JMenuItem("Set Browser");
	static JMenuItem m4c = new JMenuItem("Set Font");
	static JMenuItem RemoveApi = new JMenuItem("Remove Java API");
	static JMenuItem setextentsions = new JMenuItem("Set File Extensions");
	static SetActionKeys setactionkeys = new SetActionKeys();
	static SetTextColors settextcolors = new SetTextColors();
	static MoveProjectPanel movepanel = new MoveProjectPanel();
	
	/*
	 * main method
	 */
	public static void main(String[]args)throws IOException{ 
		
		splitPane.setOneTouchExpandable(true);
		// A weight of 1 gives all extra width to the code pane on the left, so the project panel
		// keeps its width when the frame is resized.
		splitPane.setResizeWeight(1);
		docpanel.setBorder(
			new SoftBevelBorder(SoftBevelBorder.RAISED, 
			SystemColor.activeCaptionBorder, 
			SystemColor.activeCaptionBorder, 
			SystemColor.activeCaptionBorder, 
			SystemColor.activeCaptionBorder)
		);
		// Added with no constraint, the tree's scroll pane fills the BorderLayout centre, with the
		// doc panel below it.
		projectpanel.add(showsp);
		projectpanel.add(docpanel, "South");
		// Zero minimum and preferred sizes let the divider collapse the project panel fully, and
		// the panel starts with no width.
		projectpanel.setMinimumSize(ZeroDimension);
		projectpanel.setPreferredSize(ZeroDimension);
		M.setMargin(new Insets(0, 0, 0, 0));
		// ccp listens both to the Edit menu opening and to Cut, Copy, Paste and Select All, so one
		// object serves all of them.
		M3.addMenuListener(ccp);
		newFile.addActionListener(new NewFile());
		newProj.addActionListener(createproject);
		// Package opening uses the OpenFile(int) constructor with DIRECTORIES_ONLY, while File and
		// Revert both use the no-argument form.
		openAPack.addActionListener(new OpenFile(JFileChooser.DIRECTORIES_ONLY));
		openAFile.addActionListener(new OpenFile());
		openAProj.addActionListener(new OpenProject());
		// One shared undo instance is the listener for both Undo and Redo.
		m3aa.addActionListener(undo);
		saveRef.addActionListener(new SaveFile());
		m1e.addActionListener(new SaveAsFile());
		revertRef.addActionListener(new OpenFile());
		m1i.addActionListener(backupAction);
		// The main frame itself handles Exit.
		m1g.addActionListener(F);
		printRef.addActionListener(new Print(T));
		m2a.addActionListener(new about());
		m2b.addActionListener(new Help());
		m3ac.addActionListener(undo);
		cutref.addActionListener(ccp);
		copyref.addActionListener(ccp);
		pasteref.addActionListener(ccp);
		m3e.addActionListener(ccp);
		m3f.addActionListener(new Find());
		m3g.addActionListener(new Replace());
		m4b.addActionListener(new DefaultSettingDialog("Browser"));
		m4c.addActionListener(new Fonts());
		setextentsions.addActionListener(new ExtensionsDialog());
		RemoveApi.addActionListener(new RemoveJavaApi());
		
		/*
		 * set enabled or disabled
		 */
		m3aa.setEnabled(true);
		m3ac.setEnabled(true);
		m3aa.setEnabled(false);
		m3ac.setEnabled(false);
		// Save, Paste, Print and Revert start disabled; their fields are public so other classes
		// can switch them on.
		saveRef.setEnabled(false);
		pasteref.setEnabled(false);
		printRef.setEnabled(false);
		revertRef.setEnabled(false);
		
		/*
		 * add the menu items
		 */
		textsettings.add(m4c);
		textsettings.add(setactionkeys);
		textsettings.add(settextcolors);
		AddRemoveApi.add(AddApi);
		AddRemoveApi.add(RemoveApi);
		projectmenusettings.add(setextentsions);
		projectmenusettings.add(movepanel);
		newproj.add(newFile);
		newproj.add(newPack);
		newproj.add(newProj);
		open.add(openAFile);		
		open.add(openAPack);
		open.add(openAProj);
		// The order of these adds is the left-to-right order in the menu bar: File, Edit, Action,
		// View, Settings, Documentation, tools, Help.
		M.add(M1);
		M.add(M3);
		M.add(M5);
		M.add(M6);
		M.add(M4);
		M.add(M8);
		M.add(toolMenu);
		M.add(M2);
		// Separators split the File menu into New, Open and Revert; Save and Save As; Print;
		// Backup; Exit.
		M1.add(newproj);
		M1.add(open);
		M1.add(revertRef);
		M1.add(new JSeparator());
		M1.add(saveRef);
		M1.add(m1e);
		M1.add(new JSeparator());
		M1.add(printRef);
		M1.add(new JSeparator());
		M1.add(m1i);
		M1.add(new JSeparator());
		M1.add(m1g);
		M2.add(m2a);
		M2.add(m2b);
		M3.add(m3aa);
		M3.add(m3ac);
		M3.add(new JSeparator());
		M3.add(cutref);
		M3.add(copyref);
		M3.add(pasteref);
		M3.add(m3e);
		M3.add(new JSeparator());
		M3.add(m3f);
		M3.add(m3g);
		M4.add(m4b);
		M4.add(textsettings);
		M4.add(projectmenusettings);
		M4.add(AddRemoveApi);
		// The menu bar and content are in place before the frame is sized to 600 by 400 and
		// centred.
		F.setJMenuBar(M);
		theContainer.add(theCodePanel, BorderLayout.NORTH);
		theContainer.add(splitPane, BorderLayout.CENTER);
		FrameOperations.centerFrame(F, 600, 400, true);
		// Plug-ins load last, after the frame and its menus exist.
		setPlugIns();
	}
	
	/*
	 * method to set the plugIns
	 * @see program.Globals#plugins
	 */
	private static final void setPlugIns(){
		Globals.plugins.loadPlugIns();
	}
	
	/**
	 *
	 * method to reset Drag'encode to its 'out of box' state
	 */
	public static void resetDragenCode(){
		// Clearing the current file and package directory means the next save or open starts with
		// none selected.
		SaveFile.file = null;
		OpenFile.packageDirectory = null;
		Globals.ProjectTitle = "";
		// The blank state counts as saved, with no project properties.
		Globals.saved = true;
		Globals.ProjectProps = null;
		// The tree is rebuilt from a blank node, and the title is refreshed only after
		// ProjectTitle has been cleared.
		theTree.createNodes(new BlankTreeNode());
		F.setTitle();
		// The text area is emptied last.
		T.setText("");
	}	
}
