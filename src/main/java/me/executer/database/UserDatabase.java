package me.executer.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.executer.boeken.Spell;
import me.executer.boeken.Wand;

import org.bukkit.entity.Player;

/**
 * Per-player record of which spells are bound to which wand and which one is selected. Both maps
 * are keyed by wand name and store spells as their simple class names.
 */
public class UserDatabase {
    
    Player p;
    /**
     * Bound spell names per wand, in binding order. This order is the cycling order used by
     * getNextSpell and getPreviousSpell.
     */
    public Map<String, List<String>> usedWands = new HashMap<String, List<String>>();
    /**
     * The selected spell for each wand, stored as a simple class name.
     */
    public Map<String, String> currentSpell = new HashMap<String, String>();
    
    public UserDatabase(Player p) {
        this.p = p;
    }
    
//    For more simpler transitions
    public Spell getCurrentSpell(Wand w) {
        return stringToSpell(currentSpell.get(w.getName()), w);
    }
    
//    For more easier switching between spells
    private Spell stringToSpell(String string, Wand w) {
        // Matches on the class's simple name only. Returns null when no spell registered on the
        // wand has that name, including when the name is null.
        for (Spell spel : w.registeredSpells) {
            if (spel.getClass().getSimpleName().equals(string)) {
                return spel;
            }
        }
        return null;
    }
        
//    For navigation between spells
    public Spell getNextSpell(Wand w) {
        
//        If there is only one spell used, cycle back to it
        if (usedWands.get(w.getName()).size() == 1) {
            // With a single bound spell, currentSpell is returned as is and not rewritten.
            return stringToSpell(usedWands.get(w.getName()).get(0), w); //Only one spell, so it's #0       
        } else {
            
//            If forward is the end of the List (anymore goes will crash the plugin), go back to the beginning
            if (isLastForward(w, stringToSpell(currentSpell.get(w.getName()), w))) {
                // Wraps from the last entry to the first and records it as the selection.
                Spell spell = stringToSpell(usedWands.get(w.getName()).get(0), w);
                currentSpell.put(w.getName(), spell.getClass().getSimpleName());
                return spell;
            } else {
            
//            Else, this must mean that there are more spells to the right
//            usedSpells = 0, 1, 2, 3, 4
//                         A, B, C, D, E
//            Example: current spell = D
            int nextSpellNumber = usedWands.get(w.getName()).indexOf(currentSpell.get(w.getName())) + 1; //D is #3 - action is going to automatically fetch #3's next index (#4); #4 is E
            Spell nextSpell = stringToSpell(usedWands.get(w.getName()).get(nextSpellNumber), w); //E
            currentSpell.put(w.getName(), nextSpell.getClass().getSimpleName());
            return nextSpell; //Return E
            }
        }
        
        
    }
    
//    Method for determining whether a spell is at the end of a list
    public boolean isLastForward(Wand w, Spell spell) {
        // If the spell is not in the list, indexOf gives -1, so nextNumber is 0. In that case
        // false is returned whenever the list has entries.
        int currentNumber = usedWands.get(w.getName()).indexOf(spell.getClass().getSimpleName());
        int nextNumber = currentNumber + 1;
        // The exception thrown by get serves as the bounds check. The result is the same as
        // nextNumber >= size().
        try {
//            Attempt to find the value in the next position
            usedWands.get(w.getName()).get(nextNumber);
        } catch (IndexOutOfBoundsException e) {
//            Catch the error which is coming up, then return true because the spell is in the last position of the list
            return true;
        }
        return false;
    }

//    For navigation between spells
    public Spell getPreviousSpell(Wand w) {

//        If there is only one spell used, cycle back to it
        if (usedWands.get(w.getName()).size() == 1) {
            return stringToSpell(usedWands.get(w.getName()).get(0), w); //Only one spell, so it's #0       
        } else {

//        If backward is the end of the List (anymore goes will crash the plugin or return null)
            if (isLastBackward(w, stringToSpell(currentSpell.get(w.getName()), w))) {

//            Get the last spell in the list
                Spell spell = stringToSpell(usedWands.get(w.getName()).get(usedWands.get(w.getName()).size() - 1), w);
                currentSpell.put(w.getName(), spell.getClass().getSimpleName());
                return spell;
            } else {

//            Else, this must mean that there are more spells to the left
//            usedSpells    = 0, 1, 2, 3, 4
//                            A, B, C, D, E
//            Example: current spell = E
                int nextSpellNumber = usedWands.get(w.getName()).indexOf(currentSpell.get(w.getName())) - 1; //E is #4 - action is going to automatically fetch #4's previous index (#3); #3 is D
                Spell nextSpell = stringToSpell(usedWands.get(w.getName()).get(nextSpellNumber), w); //This code goes through and grabs D
                currentSpell.put(w.getName(), nextSpell.getClass().getSimpleName());
                return nextSpell; //Return D
            }
        }


    }
    
//    Method for determining whether a spell is at the end of a list
    public boolean isLastBackward(Wand w, Spell spell) {
        int currentNumber = usedWands.get(w.getName()).indexOf(spell.getClass().getSimpleName());
        // Index 0 gives -1, and get(-1) throws, so the result is true. A spell missing from the
        // list (-1 becomes -2) also gives true.
        int nextNumber = currentNumber - 1;
        try {
//            Attempt to find the value in the next position back
            usedWands.get(w.getName()).get(nextNumber);
        } catch (IndexOutOfBoundsException e) {
//            Catch the error which is coming up, then return true because the spell is in the last position back
            return true;
        }
        return false;
    }
    
    /**
     * Removes one occurrence of the spell's name. It always clears this wand's selection, even if
     * the spell was not the selected one.
     */
    public void unbindSpell(Wand w, Spell spell) {
        
//        Remove from using spells
        if (usedWands.containsKey(w.getName()) && usedWands.get(w.getName()).contains(spell.getClass().getSimpleName())) {
            List<String> spells = usedWands.get(w.getName());
            spells.remove(spell.getClass().getSimpleName());
            usedWands.put(w.getName(), spells);
            
            if (usedWands.get(w.getName()).isEmpty()) {
                // Dropping an emptied list keeps containsKey meaning "has at least one bound
                // spell", which hasBoundSpells relies on.
                usedWands.remove(w.getName());
            }
        }
        
//        Remove from the remembered spells
        if (currentSpell.containsKey(w.getName())) {
            // With the selection gone, the next hasBoundSpells call selects the first remaining
            // bound spell.
            currentSpell.remove(w.getName());
        }
        
        
        
    }
    
    /**
     * A name already present is appended again, so the same spell can appear twice in the cycle.
     */
    public void bindSpell(Wand w, Spell spell) {

        if (usedWands.containsKey(w.getName())) {
            List<String> spellList = usedWands.get(w.getName());
            spellList.add(spell.getClass().getSimpleName());
            usedWands.put(w.getName(), spellList);
        } else {
            List<String> spellList = new ArrayList<String>();
            spellList.add(spell.getClass().getSimpleName());
            usedWands.put(w.getName(), spellList);
        }
        
    }
    
    /**
     * Calling this has a side effect: it selects the first bound spell when nothing is selected.
     * Callers can then use getCurrentSpell straight after.
     */
    public boolean hasBoundSpells(Wand w) { //Selects the first bound spell if none is selected yet
        
        if (currentSpell.containsKey(w.getName())) {
            return true;
        } else if (usedWands.containsKey(w.getName())) {
            // bindSpell never stores an empty list and unbindSpell removes emptied ones, so index
            // 0 exists here.
            currentSpell.put(w.getName(), usedWands.get(w.getName()).get(0));
            return true;
        } else {
            return false;
        }
        
    }
    
    public boolean hasBound(Wand w, Spell spell) { //Determines if a spell is already selected (looks through the stored usedWands list; if so, return true)
        
        // Requires the wand to already have an entry in usedWands.
        if (usedWands.get(w.getName()).contains(spell.getClass().getSimpleName())) {
            return true;
        } else {
            return false;
        }
    }
    
    public List<Spell> getBoundSpells(Wand w) {
        List<Spell> boundSpells = new ArrayList<Spell>();
        for (String searchSpell : usedWands.get(w.getName())) {
            // Names with no matching registered spell become null elements in the returned list.
            Spell spel = stringToSpell(searchSpell, w);
            boundSpells.add(spel);
        }
        return boundSpells;
    }
    
    public Player getPlayer() {
        return p;
    }
    
    public String getPlayerName() {
        return p.getName();
    }

}
