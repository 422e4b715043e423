/*
 * Keeps a set of files in the single zip archive named by Start.backupFile and lets the user list,
 * add, remove and restore them through a modal dialog. The constructor makes sure the archive
 * exists before the first table model reads it. Each table model is rebuilt from the archive's
 * entries, so after an add or a remove the handlers call updateTable to re-read it. The three
 * inner handlers share the table: removal and retrieval read the ZipEntry objects from column 0 of
 * the selected rows, and all archive work goes through ZipOperations.
 */
package program.components.backup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import program.Start;
import program.actions.opening.OpenFile;
import program.defaults.DefaultCancelButton;
import program.defaults.DefaultFileFilter;
import program.operations.FrameOperations;
import program.operations.ZipOperations;

//dialog for backing up files into a zip archive and retrieving them again.
public class Backup extends JDialog implements ActionListener{
  
  JButton addfile=new JButton("Add File(s)");
  
  JButton retfile=new JButton("Retrieve File(s)");
  JButton delfile=new JButton("Remove File(s)");
  
  JTable zipFileTable=new JTable();
  
  /**
   * Four rows and one column, so the buttons stack in the order the constructor adds them
   * (retrieve, remove, add, close), with gaps of 5 across and 7 down.
   */
  JPanel buttonPanel= new JPanel(new GridLayout(4,1,5,7));
  
  JScrollPane SP=new JScrollPane(zipFileTable);
  
  /**
   * Lets the inner file chooser pass this dialog as its parent, since inside that class this
   * refers to the chooser.
   */
  Backup backupref=this;
 
  /* ***********************************************************************************************
   * Refreshes the table and shows the dialog
   */
  public void actionPerformed(ActionEvent ae){
   // A fresh model re-reads the archive, so the list shows changes made since the dialog was last
   // opened.
   zipFileTable.setModel(new backupTableModel());
    
    FrameOperations.setProperties(Start.F,this,false,475,160);
  }
  /* ***********************************************************************************************
  * updates the table with the files available in the zip archive
  */
  public void updateTable(){
    zipFileTable.setModel(new backupTableModel());
  }      

  public Backup(){
    // Modal dialog owned by the main frame Start.F.
    super(Start.F,"Backup",true);
    
    buttonPanel.add(retfile);
    buttonPanel.add(delfile);
    buttonPanel.add(addfile);
    buttonPanel.add(new DefaultCancelButton("Close",this));
      
    getContentPane().setBackground(Color.white);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(SP,BorderLayout.CENTER);
    getContentPane().add(buttonPanel,BorderLayout.WEST);
    
    
    // Each button gets its own handler; the add and retrieve handlers are file choosers that open
    // when clicked.
    delfile.addActionListener(new backupActions());
    addfile.addActionListener(new backupFileChooser());
    retfile.addActionListener(new RetrieveFileChooser());
    
    
    // Created before the table model below is built, because the model's constructor lists the
    // archive's entries.
    if (!Start.backupFile.exists()){
      ZipOperations.createZipFile(Start.backupFile);
    }
    
    zipFileTable.setShowGrid(false);
    zipFileTable.setModel(new backupTableModel());
    zipFileTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    zipFileTable.setRowHeight(20);
    
  }

  
  
  
/**
  * The Class backupTableModel handles where info from the zip archive goes into the table
  */
  class backupTableModel extends AbstractTableModel{
    /**
     * Set from the entries read in the constructor; stays 0 when reading the archive fails, so the
     * table shows no rows.
     */
    int rowCount;
    Vector entries;
    
    public int getColumnCount() {
      return 3;
    }
    
    public String getColumnName(int column) {
      String cname="";
      if (column==0)  cname="File Name";
      if (column==1)  cname="Time Entered";
      if (column==2)  cname="Size";
      return cname;
    }
    
    public int getRowCount() {
      return rowCount;
    }
    
    public Object getValueAt(int row, int column) {
      
      DateFormat df = DateFormat.getDateInstance(); 
      
      Object value=null;
      // Rows map one to one onto the entries vector, in the order ZipOperations.viewArchive
      // returned them.
      ZipEntry entry=(ZipEntry) entries.get(row);
      
      switch(column){
        case 0:
          // The ZipEntry itself is returned, not its name: the table shows its toString text, and
          // the remove and retrieve handlers cast this column back to ZipEntry, so it must stay
          // the entry object.
          value=entry;
          break;
          
        case 1:
          // getTime gives milliseconds, and the date-only format drops the time of day.
          Date d=new Date(entry.getTime());
          value=df.format(d);
          break;
          
        case 2:
          Long sz=new Long(entry.getSize());
          // Divides by 1000, not 1024: a 2048-byte entry shows as 2.048 Kb.
          value=sz.floatValue()/1000+ " Kb";
          break;
      }
      
      return value;
    }
    
    public boolean isCellEditable(int row, int column) {
      return false;
    }
    
    public void removeTableModelListener(TableModelListener l) {
    }
    public void setValueAt(Object value, int row, int column) {
    }

    backupTableModel(){
      rowCount=0;
      entries = new Vector();
        
      try {
        // Replaces the empty vector; if this throws, the empty vector and the zero row count stay,
        // and the error is only printed.
        entries= ZipOperations.viewArchive(Start.backupFile);
        rowCount=entries.size();
      } catch (ZipException e) {
        System.out.println(e.toString());
      } catch (IOException e) {
        System.out.println(e.toString());
      }
    }
  }
  
  /**
  * The Class backupActions removes the selected entries from the zip archive
  */
  class backupActions implements ActionListener{
    public void actionPerformed(ActionEvent actionEvent){
      actionEvent.getActionCommand();
        
      // Selected view rows, which equal model rows because no sorter is set. With nothing
      // selected, an empty array goes to removeArchive.
      int[] rows=zipFileTable.getSelectedRows();
      int rowLen=rows.length;
      ZipEntry[] zipEntries=new ZipEntry[rowLen];
        
        
      for (int i=0;i<rowLen;i++){
        zipEntries[i]=(ZipEntry) zipFileTable.getValueAt(rows[i],0);
      }
        
      try {
        // Any exception from the removal is printed and swallowed; the table is refreshed either
        // way so it matches what the archive now holds.
        ZipOperations.removeArchive(Start.backupFile,zipEntries);
      } catch (Exception e) {
        System.out.println(e.toString());
        System.out.println("This was thrown in backupactions.actionPerformed");
      }
      updateTable();
    }
  }
  
  
/**
  * The Class backupFileChooser adds the chosen files to the zip archive. It is the file
  * chooser for this dialog
  */
  class backupFileChooser extends JFileChooser implements ActionListener{
    String buttontext;
    
    /**
     * Adds the selected files to the zip archive
    */
    public void approveSelection() {
      // Multi-selection is on, so this holds every file picked.
      File[] zipfiles=getSelectedFiles();
      try {
        // Added before updateTable runs, so the new entries appear in the refreshed list; an
        // IOException is shown to the user and the chooser still closes.
        ZipOperations.addArchive(Start.backupFile,ZipOperations.toVector(zipfiles));
      } catch (IOException e) {
        System.out.println(e.toString());
        JOptionPane.showMessageDialog(this,e.toString());
      }
      updateTable();
      // Closes the chooser only after the archive and the table are updated.
      super.approveSelection();
    }
    public void actionPerformed(ActionEvent event){
      // showDialog sets the approve button text to Add, replacing the text set in the constructor.
      showDialog(backupref,"Add");      
      
    }
    
    backupFileChooser(){
      buttontext="Backup File";
      setMultiSelectionEnabled(true);
      setApproveButtonText(buttontext);
      setCurrentDirectory(OpenFile.packageDirectory);
      
      // These filters are added as choices and the default accept-all filter stays, so other files
      // can still be picked.
      addChoosableFileFilter(new DefaultFileFilter(".java"));
      
      addChoosableFileFilter(new DefaultFileFilter(".class"));
      
      addChoosableFileFilter(new DefaultFileFilter(".mf"));
      }
  }
  
  
  
  
  /**
   * The Class RetrieveFileChooser - presents the "retrieve " dialog
   */
  class RetrieveFileChooser extends JFileChooser implements ActionListener{
    
    public void actionPerformed(ActionEvent ae){
      
      // Reset on every open, so each retrieval starts in the package directory.
      setCurrentDirectory(OpenFile.packageDirectory);
      showDialog(Start.F,"Retrieve");
    }

    /**
     * Overriding the approveSelection method to write the files back to the directory
     */
    public void approveSelection() {
            
      // Called first: it closes the chooser, and getSelectedFile below still returns the chosen
      // directory.
      super.approveSelection();
    
      Vector v=new Vector();
      
      // These are the rows selected in the backup table when the user approves, not when the
      // chooser opened.
      int[] rows=zipFileTable.getSelectedRows();
      ByteArrayOutputStream[] contents=null;
      
      for (int i=0;i<rows.length;i++){
        ZipEntry ze=(ZipEntry) zipFileTable.getValueAt(rows[i],0);
        v.add(ze);
      }
      
      try {
        contents=ZipOperations.retrieveArchive(Start.backupFile,v);
      } catch (IOException e) {
        System.out.println(e.toString());
      }
      
      // Reached when retrieveArchive threw; nothing is written then.
      if (contents==null) return;
      
      // Directories-only mode makes the selected file the target directory.
      String dir=getSelectedFile().getPath();
      
        
      for (int i=0;i<contents.length;i++){
        
        // Relies on contents being in the same order as v. The entry name follows the directory, so
        // "/home/x" and "A.java" give "/home/x//A.java".
        String fileName="//"+v.get(i);
        
        // FileOutputStream replaces any existing file of that name, and try-with-resources closes
        // it; a failure on one file is printed and the loop goes on to the next.
        try (FileOutputStream out=new FileOutputStream(new File(dir+fileName))) {
          
          // written as raw bytes so binary entries such as .class files stay intact
          byte[] b=contents[i].toByteArray();
          
          out.write(b);
        
        } catch (IOException e) {
          System.out.println(e.toString());
        }
      }

    }

    RetrieveFileChooser(){
      setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      setDialogTitle("Retrieve Files");
      setApproveButtonText("Retrieve");
    }
  }
}
