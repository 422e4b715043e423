package program.components.codepanel;

//Interface for control panels which will insert text
interface InsertText {
  /**
   * Returns the code snippet for the editor; it may be empty.
   */
  String getTextToBeInserted();
}
