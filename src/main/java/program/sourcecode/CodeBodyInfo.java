package program.sourcecode;

import java.util.Hashtable;
import java.util.Set;

//Holds the keys and the entries of a table as arrays

class CodeBodyInfo {
	
	Object[] locations;
	Object[] names;

	CodeBodyInfo(Hashtable hash){

		Set keys = hash.keySet();
		Set entries = hash.entrySet();
		
		locations = keys.toArray();
		// names holds Map.Entry objects (key and value), not bare values.
		names = entries.toArray();
	}
}
