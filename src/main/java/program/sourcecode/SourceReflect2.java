/*
 * Scans Java source files as plain text to find where classes, interfaces and methods are
 * declared. getClasses and getMethods each return a table from the character index just after a
 * declared name to that name, getMethods limited to braces in a given index range. orderKeys sorts
 * either table's Integer keys so the names can be visited in file order.
 */
package program.sourcecode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Set;

public class SourceReflect2{
	

	
	private static String stringClass = "class";
	private static String stringInterface = "interface";
	
	
	//maps the position after each class or interface name to that name
	public final static Hashtable getClasses(File file) throws IOException {
		
		
		Reader r = new BufferedReader(new FileReader(file));
	
		Hashtable table = new Hashtable();
		// location is the index of the character currently in character and advances with every
		// read, including the reads inside the name loops.
		int location = 0;
		int c = 0;
		
		
		StringBuffer nameBuffer = new StringBuffer();
		StringBuffer holder = new StringBuffer();
		char character;
		c = r.read();		
		boolean skip = false;
		
		
		while(c != -1){
			character = (char)c;
			//reading words to create holder
			if(Character.isWhitespace(character) != true){
				holder.append(character);
			} else {
			//final holder check
				String sourceCheck = holder.toString();
					if(sourceCheck.indexOf("/*") != -1 || sourceCheck.indexOf("/**") != -1){
						skip = true;
					}
					if(sourceCheck.indexOf("*/") != -1){
						skip = false;
					}
					// a line comment is read through to its end
					if(sourceCheck.indexOf("//") != -1 && skip == false){
						while(character != '\n' && character != (char)-1){
							character = (char)r.read();
							location++;
						}
					}
				// After the keyword, non-letters are skipped and then only letters are collected,
				// so a name stops at its first digit or underscore. For "class Foo {" at index 0,
				// the name is read from index 6, and the key is 9, the index of the space after
				// it.
				if(sourceCheck.equals(stringClass)){
					if(skip == false){
						while(Character.isLetter(character) != true && character != (char)-1){
							character = (char)r.read();
							location++;
						}
						while(Character.isLetter(character)){
							nameBuffer.append(character);
							character = (char)r.read();
							location++;
						}
						table.put(new Integer(location),nameBuffer.toString());
						nameBuffer.delete(0,nameBuffer.length());
					}
				} 
				else if(sourceCheck.equals(stringInterface)){
					if(skip == false){
						while(Character.isLetter(character) != true && character != (char)-1){
							character = (char)r.read();
							location++;
						}
						while(Character.isLetter(character)){
							nameBuffer.append(character);
							character = (char)r.read();
							location++;
						}
						table.put(new Integer(location),nameBuffer.toString());
						nameBuffer.delete(0,nameBuffer.length());
				}
				}
				holder.delete(0,holder.length());

			}
			c = r.read();
			location++;
		}
		r.close();
		return table;
	}

	
	public final static Hashtable getMethods(File file, int startPos, int endPos) throws IOException{
		
		Reader r = new BufferedReader(new FileReader(file));
		Hashtable methTable = new Hashtable();
		
		char[] chSrc   = new char[(int)file.length()];
		r.read(chSrc);
		r.close();
		String source  = new String(chSrc);

		String methName = "";
		int startCur    = source.indexOf("{",startPos);
		int filLoc;
		// Each '{' from startPos up to and including endPos is tested. The text between the last
		// '(' before it and the brace must pass checkSpace; for a declaration, that text is the
		// parameter list and its ')'.
		while(startCur <= endPos && startCur != -1){

				String methLineHolder;
				filLoc = source.lastIndexOf("(",startCur) + 1;
				methLineHolder = source.substring(filLoc,startCur);	
				
				if(checkSpace(methLineHolder)){
					//step back to the end of the word before the '('
					while(!Character.isLetter(source.charAt(filLoc - 1))){
						filLoc--;
					}
					// Walks back over letters to the start of the name. For "void run() {" at
					// index 0, the '(' is at 8, so filLoc becomes 8, the name is "run" and the key
					// is 8.
					int nameStart = filLoc;
					while(Character.isLetter(source.charAt(nameStart - 1))){
						nameStart--;
					}
					String name = source.substring(nameStart,filLoc);
				 
					// Control statements with a parenthesised condition before a brace also pass
					// checkSpace, so their keywords are dropped here.
					if(!name.equals("catch") && !name.equals("switch") && !name.equals("if") &&
					   !name.equals("while") && !name.equals("for")){
					
						methTable.put(new Integer(filLoc),name);
					} 
				}
				startCur = source.indexOf("{",startCur + 1);
			

		}
		return methTable;
	}
	
	//true when the text has exactly one ')' and no '=', braces, "else" or the word "try"
	private final static boolean checkSpace(String mLineCheck_Holder){
		boolean success = false;
		int count = 0;
		int intCount  = -1;
		
		while(true){
		intCount  = mLineCheck_Holder.indexOf(")", intCount + 1);		
		if(intCount == -1){
				break;
		}
		count++;
		}

		// The (?s) flag lets the try pattern match across line breaks, while else is matched as a
		// plain substring anywhere in the text.
		if(mLineCheck_Holder.indexOf("=") == -1 && count == 1 && mLineCheck_Holder.indexOf("}") == -1
		   && mLineCheck_Holder.indexOf("{") == -1 && mLineCheck_Holder.indexOf("else") == -1
		   && !mLineCheck_Holder.matches("(?s).*\\btry\\b.*")){
			success = true;
		}
				
		return success;
	}
	
	/**
	 * Sorts the Integer positions in ascending order, so keys 120 and 9 give [9, 120], and the
	 * names can then be looked up in file order.
	 */
	public final static Object[] orderKeys(Hashtable table){
		Set set = table.keySet();
		Object[] array = set.toArray();
		Arrays.sort(array);
		return array;
	}
	
}
