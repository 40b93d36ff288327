/*
 * Decides whether a class name is allowed by checking it against one target class and a list of
 * class names. A name passes if its full form, or the part after the last dot, equals
 * targetClass's full name or is contained in classNames. The add methods create the list on first
 * use and append to it, keeping duplicates.
 */
package modulebase.ui.event;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class EventFilter {

    private String baseEventClassName = "modulebase.ui.event.MBaseEvent";
    public List<String> classNames;
    public Class<?> targetClass;

    public boolean isAllowed(Object o) {
        // Calls getClass on o directly, so a null argument throws NullPointerException.
        return isAllowed(o.getClass().getName());
    }

    public boolean isAllowed(Class<?> c) {
        return isAllowed(c.getName());
    }

    public boolean isAllowed(String fullClassName) {
        // Filtering only applies while this class still carries the base event name
        if(!EventFilter.class.getName().equals(baseEventClassName)){
            return true;
        }
        boolean isAllow = matchClassName(fullClassName);
        // Example: with classNames holding "LoginActivity", the name "a.b.LoginActivity" fails the
        // full match. The simple-name pass then tests "LoginActivity" and succeeds.
        return isAllow?true:matchSimpleName(fullClassName);
    }

    private boolean matchSimpleName(String fullClassName){
        // Splits on literal dots. A name without dots yields itself, so the check repeats the
        // full-name match.
        String[] buffer = fullClassName.split("\\.");
        if(buffer==null||buffer.length==0){
            return false;
        }
        return matchClassName(buffer[buffer.length-1]);
    }

    private boolean matchClassName(String className){
        if(TextUtils.isEmpty(className)){
            return false;
        }
        // targetClass is compared by its full name, so a bare simple name can only match entries
        // in classNames.
        boolean isAllow = targetClass==null?false:className.equals(targetClass.getName());
        return isAllow?true:classNames==null?false:classNames.contains(className);
    }

    public void addClasses(List<Class<?>> classes) {
        if (classNames == null) {
            classNames = new ArrayList<>();
        }
        for (int i = 0; i < classes.size(); i++) {
            String clsName = classes.get(i).getName();
            classNames.add(clsName);
        }
    }

    /**
     * Names are appended as given, duplicates included. A null varargs array throws on
     * names.length.
     */
    public void addClassNames(String... names) {
        if (classNames == null) {
            classNames = new ArrayList<>();
        }
        for (int i = 0; i < names.length; i++) {
            classNames.add(names[i]);
        }
    }

    public void addClasses(Class<?>... classes) {
        if (classNames == null) {
            classNames = new ArrayList<>();
        }
        for (int i = 0; i < classes.length; i++) {
            classNames.add(classes[i].getName());
        }
    }
}
