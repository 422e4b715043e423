/*
 * Builds the flow-control snippet chosen by one of eight radio buttons, for insertion into the
 * editor. All eight share one ButtonGroup, so getTextToBeInserted finds at most one selected. The
 * switch and if-else-if choices come from SwitchElse panels, whose combo gives how many case or
 * else-if blocks to repeat.
 */
package program.components.codepanel;

import java.awt.FlowLayout;
import java.awt.SystemColor;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

//CLASS ALLOWING THE SELECTION OF FLOW CONTROL COMPONENTS
public class FlowControlPanel extends JPanel implements InsertText {
  /**
   * Declared before the Switch and IfWithElseIf fields, because those initializers call
   * getRadioButton and fields are initialized in text order.
   */
  SwitchElse switchpanel=new SwitchElse("switch");
  SwitchElse ifelseifpanel=new SwitchElse("if with else if");
  ButtonGroup group= new ButtonGroup();
  
  JRadioButton If = new JRadioButton("if");
  JRadioButton IfWithElse=new JRadioButton("if with else");
  JRadioButton IfElse = new JRadioButton("else if");
  JRadioButton While = new JRadioButton("while");
  JRadioButton DoWhile = new JRadioButton("do while");
  JRadioButton For = new JRadioButton("for");
  JRadioButton IfWithElseIf = ifelseifpanel.getRadioButton();
  JRadioButton Switch = switchpanel.getRadioButton();
  
  public String getTextToBeInserted(){
    // Stays empty when no button is selected.
    String result="";
    
    if (If.isSelected()){
      result="if () {\n\n\n}\n";
    }
    else if (IfWithElse.isSelected()){
      result="if () {\n\n\n}\nelse{\n\n}\n";
    }
    else if (IfElse.isSelected()){
      result="else if () {\n\n}\n";
    }
    else if (While.isSelected()){
      result="while (false) {\n\n\n}\n";
    }
    else if (DoWhile.isSelected()){
      result="do {\n\n\n} while ();\n";
    }
    else if (For.isSelected()){
      result="for () {\n\n}\n";
    }
    else if (Switch.isSelected()){
      // With the combo at 3 this gives switch () {\n\n, then three copies of the case line, then
      // }\n.
      result=getSwitchElseText(switchpanel,"switch () {\n\n","\tcase   :\n\n","}\n");
    }
    else if (IfWithElseIf.isSelected()){
      result=getSwitchElseText(ifelseifpanel,"if () { \n\n}\n","else if () {\n\n}\n","");
    }
    return result;
  }
  private String getSwitchElseText(SwitchElse panel, String start,String mid, String end){
    JComboBox combo=panel.getComboBox();
    int howMany=0;
    
    String stub=start;
    
    String value=(String) combo.getSelectedItem();
    
    try{
      // The combo is editable, so text that is not a number is printed and leaves howMany at 0,
      // which gives only start plus end; a count of 0 or less gives the same result.
      howMany=Integer.parseInt(value,10);
    }catch(NumberFormatException nfe){
      System.out.println(nfe.toString());
    }
    
    for (int i=1;i<=howMany;i++){
      stub+=mid;
    }
    
    return stub+end;
  }
  FlowControlPanel(){
    // The two SwitchElse buttons join this group too, so selecting either one clears the others.
    group.add(If);
    group.add(IfWithElse);
    group.add(IfElse);
    group.add(While);
    group.add(DoWhile);
    group.add(For);
    group.add(Switch);
    group.add(IfWithElseIf);
    
    this.setBackground(SystemColor.activeCaptionBorder);
    this.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    
    If.setBackground(SystemColor.activeCaptionBorder);
    IfWithElse.setBackground(SystemColor.activeCaptionBorder);
    IfElse.setBackground(SystemColor.activeCaptionBorder);
    While.setBackground(SystemColor.activeCaptionBorder);
    DoWhile.setBackground(SystemColor.activeCaptionBorder);
    For.setBackground(SystemColor.activeCaptionBorder);
    
    
    this.add(If);
    this.add(IfWithElse);
    this.add(IfElse);
    this.add(While);
    this.add(DoWhile);
    this.add(For);
    // The panels are added here rather than their buttons; each panel holds its own button and
    // combo and sets the button's background itself.
    this.add(switchpanel);
    this.add(ifelseifpanel);
  }
}
