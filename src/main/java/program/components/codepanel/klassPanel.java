/*
 * Builds a class or interface skeleton, or only method stubs, from the modifier popup, the extends
 * and implements fields and an option box. The two buttons fill those fields from the class picker
 * through SetClass, which uses reflection to accept only interfaces for implements.
 * getTextToBeInserted loads each implemented type with Class.forName and writes a public stub for
 * each method it declares, using getClasses, getMethodNames, getParas and getReturnsName.
 * itemStateChanged disables the modifiers and extends controls when only stubs are wanted.
 */
package program.components.codepanel;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Method;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import program.components.ButtonPopup;
import program.components.PackList;

/**
 * A panel for constructing a Class/Interface
 */
public class klassPanel extends JPanel implements InsertText, ItemListener {

    /**
     * Indexes 0, 1 and 2 are the cases of the switch in getTextToBeInserted; opts[2] is also
     * compared in itemStateChanged.
     */
    String[] opts = {"Options", "Main Method", "Interface Methods"};

    Insets zeroinset = new Insets(0,0,0,0);

    JButton extendBut = new JButton("extends");
    JButton implBut = new JButton("implements");

    public PackList theClasses = new PackList(new Font("SanSeriff", Font.PLAIN, 10),
                                              false,
                                              false);
    JTextField extendTxt = new JTextField(10);
    JTextField implTxt = new JTextField(10);

    JComboBox options = new JComboBox(opts);

    ButtonPopup modifiers;
    JCheckBoxMenuItem pub = new JCheckBoxMenuItem("public");
    JCheckBoxMenuItem abs = new JCheckBoxMenuItem("abstract");
    JCheckBoxMenuItem fin = new JCheckBoxMenuItem("final");
    JCheckBoxMenuItem inf = new JCheckBoxMenuItem("Interface");
    JCheckBoxMenuItem pri = new JCheckBoxMenuItem("private");
    JCheckBoxMenuItem pac = new JCheckBoxMenuItem("package");
    JCheckBoxMenuItem pro = new JCheckBoxMenuItem("protected");
    JCheckBoxMenuItem sta = new JCheckBoxMenuItem("static");

    /**
     * Popup order; only pub, pri, pac and pro are joined in thePees, so abstract, final, static
     * and Interface can be combined freely.
     */
    JCheckBoxMenuItem[] items = {inf, pub,pri,pac,pro, abs,fin,sta};
    int [] separatorpos = {0,4};

    ButtonGroup thePees = new ButtonGroup();

    /** Returns the text to be inserted in the editor*/
    public String getTextToBeInserted() {
        String elements = "",result="";
        String main = "\n\t public static void main(String args[]) { \n\n\t}";
        String StartCurl = "{ \n";
        String EndCurl = "\n}";
        String kW = "class ";
        String ClName = "YourClass ";
        String impl = "";
        String body = "";

        // 0 gives a plain skeleton, 1 a skeleton with a main method, 2 the method stubs only.
        int opt = options.getSelectedIndex();

        String modi = modifiers.getSelectedStringItems(inf);
        String ext = new StringBuffer ("extends ")
                        .append(extendTxt.getText())
                        .append(" ")
                        .toString();
        String implem = new StringBuffer ("implements ")
                             .append(implTxt.getText())
                             .append(" ")
                             .toString();

        if(inf.isSelected()) kW = "interface ";

        // "extends " plus the trailing space is 9 characters, so a length under 10 means extendTxt
        // was empty; likewise "implements " plus a space is 12, so under 13 means implTxt was
        // empty and no stubs are built.
        if(ext.length() < 10) ext = "";
        if(implem.length() < 13) implem = "";
        else if(opt == 2)
          elements = getMethodNames(getClasses(implem.substring(11)), true);
        else
          elements = getMethodNames(getClasses(implem.substring(11)), false);


        // Example for option 0 with extendTxt "Base", implTxt "java.lang.Runnable" and an empty
        // modi: "class YourClass extends Base implements Runnable { \n", then the stub "\n\tpublic
        // void run() {\n\n\t}\n", then "\n}".
        switch(opt) {
        case 0:
            result = new StringBuffer (modi)
                          .append(kW)
                          .append(ClName)
                          .append(ext)
                          .append(filterImplement(implem))
                          .append(StartCurl)
                          .append(body)
                          .append(elements)
                          .append(EndCurl)
                          .toString();
            break;
        case 1:
            result = new StringBuffer (modi)
                          .append(kW)
                          .append(ClName)
                          .append(ext)
                          .append(filterImplement(implem))
                          .append(StartCurl)
                          .append(main)
                          .append(elements)
                          .append(EndCurl)
                          .toString();
            break;
        case 2:
            // Option 2 returns just the stubs, so with implTxt empty the result is an empty
            // string.
            result = elements;
            break;
        }
        return result;
    }
    /** Gets the list of interfaces selected from the list*/
    private String filterImplement(String anImplement) {
        // Tokens are split on commas only, so each keeps its spaces; "implements
        // java.lang.Runnable, java.io.Serializable " yields "Runnable" and "Serializable ", giving
        // "implements Runnable, Serializable ", whose trailing space separates it from the brace.
        // Empty input has no tokens and returns "".
        StringTokenizer st = new StringTokenizer(anImplement, ",");
        String filter = "";
        int ct = st.countTokens();
        if(ct != 0) filter = "implements ";
        String c;
        int i = 1;
        while(st.hasMoreTokens()) {
            c = st.nextToken();
            c = c.substring(c.lastIndexOf(".")+1);  // extract and display just the name

            // Every name except the last one (position ct) is followed by ", ".
            if(i!= ct)
                filter = filter + c + ", ";
            else
                filter = filter + c;
            i++;
        }
        return filter;
    }
    /** Gets the method names of selected interfaces*/
    private String getMethodNames(Class[] classes, boolean write) {
        String meths = "",modifier,returnType,params,sCurl,eCurl ;
        // Each type, in order, contributes one stub per method from getDeclaredMethods, so
        // inherited methods are not listed, and every stub is marked public.
        for(int  i=0; i<classes.length; i++) {
            // classes that could not be loaded are left out
            if(classes[i] == null) continue;
            Method[] methds  = classes[i].getDeclaredMethods();
            for(int j=0; j< methds.length; j++) {
                modifier = "public";
                returnType = getReturnsName(methds[j]);
                params = getParas(methds[j].getParameterTypes());
                sCurl = "\n\t";
                eCurl = "\n\t";
                // For option 2 the first stub starts with no newline and later ones with one, and
                // the empty body holds just a newline; otherwise each stub is preceded by a
                // newline and tab and its body ends with one.
                if(write) {
                    sCurl = "\n";
                    eCurl="";
                    if(j>0) eCurl = "\n";
                }
                meths = new StringBuffer (meths)
                              .append(eCurl)
                              .append(modifier)
                              .append(" ")
                              .append(returnType)
                              .append(" ")
                              .append(methds[j].getName())
                              .append("(")
                              .append(params)
                              .append(") {\n")
                              .append(sCurl)
                              .append("}\n")
                              .toString();
            }
        }
        return meths;
    }
    /** Gets the return type name of the methods*/
    private String getReturnsName(Method m) {
        // void.class counts as primitive, so a void method keeps "void"; a nested type keeps its
        // binary form, e.g. "Map$Entry".
        Class cl = m.getReturnType();
        String returns = cl.getTypeName();
        // For non-primitive types getTypeName gives, e.g., "java.lang.String[]"; cutting after
        // the last dot leaves "String[]". Primitives already print as "int" etc.
        if(!cl.isPrimitive()) returns = returns.substring(returns.lastIndexOf(".")+1);
        return returns;
    }
    /** Gets the parameters of the methods*/
     private String getParas(Class[] methodPara) {
        String paras = "", end = "";
        // The separator end becomes ", " from the second parameter on; no parameters give "".
        for(int i=0; i< methodPara.length; i++){
            if(i > 0) end = ", ";
            // Each parameter is named by the first letter of its simple type name and its position,
            // e.g. (String S0, int i1).
            String para = filterKlass(methodPara[i].getTypeName());
            // An array parameter such as java.lang.String[] gives "String[] S0".
            String firstLet = para.substring(0,1) + i;
            paras = new StringBuffer (paras)
                          .append(end)
                          .append(para)
                          .append(" ")
                          .append(firstLet)
                          .toString();
        }
        return paras;
    }
    /**
     * Keeps the text after the last dot, or the whole string when it has no dot.
     */
    private String filterKlass(String klass) {
        return klass.substring(klass.lastIndexOf(".")+1);
    }

    /** Gets all the classes named in the given comma separated list*/
    private Class[] getClasses(String c) {
        // Splits on both commas and spaces, so "java.lang.Runnable, java.io.Serializable " gives
        // two names. A name that cannot be loaded leaves null at its index and is printed to
        // standard output, and i still advances so indexes match tokens.
        StringTokenizer st = new StringTokenizer(c,", ",false);
        Class[] Classes = new Class[st.countTokens()];
        int i = 0;
        while(st.hasMoreElements()) {
            String klass = st.nextToken();
            try {
                Classes[i] = Class.forName(klass);
            } catch(ClassNotFoundException e){
                System.out.println(e.toString());
            }
            i++;
        }
        return Classes;
    }

    /** Enable or disable the modifiers and extends controls depending on the option type*/
    public void itemStateChanged(ItemEvent ie) {
        // This checks the current selection, so the deselect and select events fired for one
        // change both leave the controls in the right state; implements stays enabled because
        // option 2 builds its stubs from it.
        if(options.getSelectedItem().equals(opts[2])) {
            modifiers.setEnabled(false);
            extendBut.setEnabled(false);
            extendTxt.setEnabled(false);
        }
        else {
            modifiers.setEnabled(true);
            extendBut.setEnabled(true);
            extendTxt.setEnabled(true);
        }
    }


    /**
     * Listener for the two buttons: with comma set it appends the picked package.Class to implTxt,
     * otherwise it copies the picked simple class name into extendTxt, replacing its text.
     */
    class SetClass implements ActionListener {
        boolean comma = false;
        boolean insertComma = false;

        /** Adds or extends the Package.Class to the Extends/Implements text fields */
        public void actionPerformed(ActionEvent e) {
            String sbuff = "";
            if(comma) {
                sbuff = (String)theClasses.pack.getSelectedItem();
                sbuff = new StringBuffer (sbuff)
                            .append(".")
                            .append((String)theClasses.klass.getSelectedItem())
                            .toString();

                // This local string shadows the field, hence klassPanel.this.implTxt.
                String implTxt = klassPanel.this.implTxt.getText();

                // Check the existence of this Class
                Class c = null;
                try {
                    c = Class.forName(sbuff);
                } catch(ClassNotFoundException ex){
                    System.out.println(ex.toString());
                }
                //Check if the setted class is an interface
                if(c != null && c.isInterface()) {
                    insertComma = implTxt.length() > 0;
                    if(insertComma)
                        sbuff = new StringBuffer (implTxt)
                                    .append(", ")
                                    .append(sbuff)
                                    .toString();
                    klassPanel.this.implTxt.setText(sbuff);
                }
            }
            else {
                sbuff = (String)theClasses.klass.getSelectedItem();
                klassPanel.this.extendTxt.setText(sbuff);
            }
        }
        SetClass() {}
        SetClass(boolean comma) { this.comma = comma; }
    }

    klassPanel() {
        setBackground(SystemColor.activeCaptionBorder);

        extendBut.addActionListener(new SetClass(false));
        implBut.addActionListener(new SetClass(true));

        options.addItemListener(this);

        // Only the four access choices are mutually exclusive.
        thePees.add(pub);
        thePees.add(pri);
        thePees.add(pro);
        thePees.add(pac);

        modifiers = new ButtonPopup("modifiers", items, separatorpos);

        modifiers.setMargin(zeroinset);
        extendBut.setMargin(zeroinset);
        implBut.setMargin(zeroinset);

        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        // setConstraints stores a copy, so the one constraints object c can be changed and reused
        // for each component.
        setLayout(gb);

        c.anchor = GridBagConstraints.NORTHWEST;

        // Row 1 holds the option box and the picker, which spans the rest of the row; row 0 holds
        // the modifiers popup, the two buttons and their text fields in columns 0 to 4.
        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 20.0;
        c.gridwidth = 1;
        gb.setConstraints(options, c);

        c.gridx = 1;
        c.gridy = 1;
        c.weightx = 80.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gb.setConstraints(theClasses,c);

        c.fill = GridBagConstraints.NONE;
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 10.0;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        gb.setConstraints(modifiers, c);

        c.gridx = 1;
        c.weightx = 1.0;
        gb.setConstraints(extendBut, c);

        c.gridx = 2;
        c.weightx = 20.0;

        gb.setConstraints(extendTxt, c);

        c.gridx = 3;
        c.weightx = 1.0;
        gb.setConstraints(implBut, c);

        c.gridx = 4;
        c.weightx = 50.0;
        gb.setConstraints(implTxt, c);

        add(modifiers);
        add(extendBut);
        add(extendTxt);
        add(implBut);
        add(implTxt);
        add(options);
        add(theClasses);
    }
}
