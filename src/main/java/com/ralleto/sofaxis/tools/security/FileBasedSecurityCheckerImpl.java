/*
 * Answers permission checks from an XML resource that lists, for each named permission, the names
 * of the users allowed. The single instance is built when the class loads: the constructor creates
 * the map and init fills it, turning each permission entry into a Permission that holds
 * SimplePrincipal objects. canDo looks the action up as a permission name and tests whether the
 * given principal is among that permission's users.
 */
package com.ralleto.sofaxis.tools.security;

import com.ralleto.sofaxis.tools.locator.Locator;

import java.security.Principal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.XMLConfiguration;
import org.highway.exception.TechnicalException;

public class FileBasedSecurityCheckerImpl implements SecurityChecker{
    private static final SecurityChecker instance = new FileBasedSecurityCheckerImpl();
    /**
     * Maps a permission name to its allowed users; it is filled only during construction and only
     * read afterwards.
     */
    private Map<String,Permission> permissions;

      /**
     * Return true if the user can do the requested action
     * @param user
     * @param action
     * @return boolean true if the user can do the requested action
     */
     public boolean canDo(Principal user,String action){
         // An action with no entry in the file is refused, whoever the user is.
         if(permissions.containsKey(action)){
             // List.contains calls user.equals on each stored SimplePrincipal, so the caller's own
             // Principal class decides the match; a SimplePrincipal with the same name matches,
             // and a null user never does.
             return permissions.get(action).contains(user);
         }else{
             return false;
         }
    }


    private FileBasedSecurityCheckerImpl(){
        permissions = new HashMap<String,Permission> ();
        // init has to run after the map exists, since it writes into it.
        init();
    }

    private void init(){
        XMLConfiguration configuration = new XMLConfiguration();
        try{
            // The leading slash makes the lookup start at the classpath root, regardless of
            // Locator's package.
            configuration.load(Locator.class.getResourceAsStream("/com/ralleto/sofaxis/tools/security/FileBasedSecurityChecker.xml"));
            // Only the size of this list is used; it counts the permission elements, and each one
            // is then read by index.
            Collection<?> permissionsTemp=configuration.getList("permission.name");
            if(permissionsTemp!=null){
                int permissionsNumberElement=permissionsTemp.size();
                String permissionName;
                List<Principal> users;
                int usersNameNumber;
                String userName;
                for(int i=0;i<permissionsNumberElement;i++){
                    permissionName=(String)configuration.getProperty("permission("+i+").name");
                    // Indexed keys select nested elements: permission(0).users.user(1) is the
                    // second user of the first permission.
                    usersNameNumber=configuration.getList("permission("+i+").users.user").size();
                    users= new ArrayList<Principal>(usersNameNumber);
                    for(int j=0;j<usersNameNumber;j++){
                        userName=(String)configuration.getProperty("permission("+i+").users.user("+j+")");
                        users.add(new SimplePrincipal(userName));
                    }
                    // If two entries share a name, only the later one's users stay in the map.
                    permissions.put(permissionName, new Permission(permissionName,users));
                }
            }
        }  catch(ConfigurationException e){
            // init runs from the static instance's constructor, so a load failure stops this class
            // from initializing.
            throw new TechnicalException(e);
        }
    }
    public static SecurityChecker getInstance(){
        return instance;
    }



   /**
    * Pairs a permission name with its allowed principals; canDo uses only contains.
    */
   private static class Permission{
        private String name;
        private List<Principal> principals;

        public Permission(String name,List<Principal> principals){
            this.name=name;
            this.principals=principals;
        }

        public String getName(){
            return this.name;
        }

        public List<Principal> getPrincipals(){
            return this.principals;
        }

        public boolean contains(Principal principal){
            return principals.contains(principal);
        }
    }

    /**
     * Principal identified by its name alone: equals and hashCode both use the name, so two
     * instances built from the same string act as the same user in lists and hash maps.
     */
    public static class SimplePrincipal implements Principal {
        private String name;

        @Override
        public boolean equals(Object other) {
            if (other == null) {
                return false;
            }

            if (other == this) {
                return true;
            }

            if (other instanceof SimplePrincipal) {
                return ((SimplePrincipal)other).getName().equals(name);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String getName() {
            return this.name;
        }

        public SimplePrincipal(String name) {
            this.name = name;
        }
    }
}
