/*
 * Hosts seven code-building panels in one shared card layout, with a popup selector on the west
 * and a draggable draw icon on the east. Choosing a popup item fires actionPerformed, which shows
 * the card whose name equals the item text and records the visible panel as the InsertText source.
 * Dragging the icon then asks that source for its text and starts a drag carrying it as a string,
 * and dragDropEnd puts the icon back. The card panel, the panels, the icon and the current source
 * are static, so every codePanel shares them.
 */
package program.components.codepanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.MouseDragGestureRecognizer;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import program.Start;
import program.components.ButtonPopup;
import program.components.codepanel.toolpanel.ToolPanel;
import program.images.JeditImages;

/**
 * Draw a JPanel with a card layout.
 * <p>
 * Seven separate Panels are displayed depending on
 * which item is chosen from the popup button at the WEST side.
 * </p>
 */
public class codePanel extends JPanel implements DragGestureListener, DragSourceListener,
        ChangeListener, ActionListener {

    /**
     * The card names used with this layout are the popup item labels, so show(centerPanel, label)
     * in actionPerformed relies on addPanels using exactly the same strings.
     */
    public static CardLayout card = new CardLayout(0,0);
    public static JPanel centerPanel = new JPanel(card);

    public static importPanel I      = new importPanel();
    public static ToolPanel T   = new ToolPanel();
    public static klassPanel K       = new klassPanel();
    public static MethodPanel M  = new MethodPanel();
    public static FlowControlPanel F = new FlowControlPanel();
    public static VariablePanel V    = new VariablePanel();
    public static BrewerPanel B      = new BrewerPanel();

    static ImageIcon addImage = JeditImages.getImageIcon("draw.gif");
    static JLabel addLabel = new JLabel(addImage);
    /**
     * Source of the dragged text; it stays null until a card other than Tools or Java Brewers is
     * chosen, and it keeps its last value when one of those two is chosen.
     */
    static InsertText insert = null;

    Image DragImage = addImage.getImage();
    /**
     * Hot spot of the custom cursor: x 0, y 20 within the draw image.
     */
    Point HotPoint = new Point(0,20);
    Cursor DrawCursor =
            Start.Tk.createCustomCursor(DragImage, HotPoint, "Draw");

    ButtonPopup panelSelector;
    ButtonGroup group = new ButtonGroup();

    // to insert in the ButtonPopup

    JCheckBoxMenuItem Import = new JCheckBoxMenuItem("Import API");
    JCheckBoxMenuItem Tool = new JCheckBoxMenuItem("Tools");
    JCheckBoxMenuItem Klass = new JCheckBoxMenuItem("Class");
    JCheckBoxMenuItem Meth = new JCheckBoxMenuItem("Method");
    JCheckBoxMenuItem Var = new JCheckBoxMenuItem("Variable");
    JCheckBoxMenuItem FlowControl = new JCheckBoxMenuItem("Flow Control");
    JCheckBoxMenuItem Brewer = new JCheckBoxMenuItem("Java Brewers");

    /**
     * All seven items are passed to the popup in this order and joined in one ButtonGroup, so only
     * one card choice is checked at a time.
     */
    JCheckBoxMenuItem[] items = {Import, Tool, Klass, Meth, Var, FlowControl, Brewer};
    int[] seppos = {};

    /** Put all the panels in the card layout with a specific name*/
    private void addPanels() {
        // Tools is added first, so CardLayout shows it initially, which matches
        // Tool.setSelected(true) in the constructor.
        centerPanel.add("Tools", T);
        centerPanel.add("Import API", I);
        centerPanel.add("Class", K);
        centerPanel.add("Method", M);
        centerPanel.add("Flow Control", F);
        centerPanel.add("Java Brewers", B);
        centerPanel.add("Variable", V);
    }
    /** Get the width of the centre panel*/
    public int getCenterPanelWidth() {
        return centerPanel.getSize().width;
    }

    /** Reset the draw icon after drop*/
    public void dragDropEnd(DragSourceDropEvent e) {
        addLabel.setIcon(addImage);
    }

    public void dragEnter(DragSourceDragEvent e) {}
    public void dragExit(DragSourceEvent e) {}

    /** Set the cursor of the draw icon */
    public void dragOver(DragSourceDragEvent e) {
        // Clearing the cursor first means the next call always sees a different cursor, so
        // DrawCursor is applied again on every drag-over event.
        DragSourceContext dc = e.getDragSourceContext();
        dc.setCursor(null);
        dc.setCursor(DrawCursor);
    }

    public void dropActionChanged(DragSourceDragEvent e) {}

    /** Start a dragging session when the drag icon is clicked*/
    public void dragGestureRecognized(DragGestureEvent e) {
        String t = insert.getTextToBeInserted();
        // No drag is started while the ToolPanel or BrewerPanel card shows; the icon is hidden
        // during the drag and restored by dragDropEnd.
        if(!T.isVisible() && !B.isVisible()) {
            addLabel.setIcon(null);
            Start.T.requestFocus();
            e.startDrag(null, new StringSelection(t), this); // null for Cursor
        }
    }

    public void stateChanged(ChangeEvent e) { }

    /** Set the object which implements "InsertText interface" for each panel*/
    public void actionPerformed(ActionEvent e) {
        String label = e.getActionCommand();
        // The action command is the menu item's text, e.g. "Method", which is also the name of the
        // matching card.
        card.show(centerPanel, label);

        // card.show has just made the chosen card the only visible one, so the checks below find
        // it; the Class and Method cards also get some fields reset each time they are chosen,
        // with the method return type going back to "void".
        if(!T.isVisible() && !B.isVisible()) {
            if(I.isVisible()) {
                insert = I;
                addLabel.setEnabled(true);
            }
            else if(K.isVisible()) {
                insert = K;
                K.implTxt.setText("");
                K.extendTxt.setText("");
                addLabel.setEnabled(true);
            }
            else if(M.isVisible()) {
                insert = M;
                M.ThrowsText.setText("");
                M.returnsText.setText("void");
                addLabel.setEnabled(true);
            }
            else if(V.isVisible()) {
                insert = V;
                addLabel.setEnabled(true);
            }
            else if(F.isVisible()) {
                insert = F;
                addLabel.setEnabled(true);
            }
        }
        else
          addLabel.setEnabled(false);
    }

    public codePanel() {
        setBackground(SystemColor.activeCaptionBorder);
        setLayout(new BorderLayout());
        addLabel.setEnabled(false);
        addLabel.setToolTipText("Drag Me");

        Tool.setSelected(true);
        Import.addActionListener(this);
        Tool.addActionListener(this);
        Klass.addActionListener(this);
        Meth.addActionListener(this);
        FlowControl.addActionListener(this);
        Var.addActionListener(this);
        Brewer.addActionListener(this);

        group.add(Import);
        group.add(Tool);
        group.add(Klass);
        group.add(Meth);
        group.add(FlowControl);
        group.add(Var);
        group.add(Brewer);

        panelSelector = new ButtonPopup(JeditImages.getImageIcon("down.gif"), items, seppos);

        add(panelSelector, BorderLayout.WEST);

        add(centerPanel, BorderLayout.CENTER);

        add(addLabel, BorderLayout.EAST);

        addPanels();

        // The recognizer watches addLabel and calls dragGestureRecognized when the mouse drags it,
        // offering copy or move.
        Start.Tk.createDragGestureRecognizer(
                MouseDragGestureRecognizer.class,
                new DragSource(), addLabel, DnDConstants.ACTION_COPY_OR_MOVE, this);
    }
}
