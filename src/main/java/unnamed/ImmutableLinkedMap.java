/*
 * A LinkedHashMap that keeps insertion order and can be frozen. While mutable is false, every
 * overridden write method throws UnsupportedOperationException, and the key, value and entry views
 * come back as unmodifiable wrappers. put and putAll reject null keys and values. equals compares
 * byte array values by content. hashCode hashes byte array keys and values by content. mutableCopy
 * gives an editable copy of a frozen map.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ImmutableLinkedMap extends LinkedHashMap {
   public static final ImmutableLinkedMap EMPTY = new ImmutableLinkedMap();
   /**
    * Public and unguarded, so any code can freeze or unfreeze an instance by writing it.
    */
   public boolean mutable;

   static {
      // EMPTY comes from the no-arg constructor, which sets mutable to true, so this block must
      // freeze it afterwards.
      EMPTY.mutable = false;
   }

   public ImmutableLinkedMap() {
      this.mutable = true;
   }

   /**
    * mutable keeps its default false here, so a map built this way starts frozen unless a caller
    * flips it.
    */
   public ImmutableLinkedMap(Map map) {
      super(map);
   }

   /**
    * The first step of each write override, so a frozen map is rejected before any change is made.
    */
   public final void checkMutable() {
      if (!this.mutable) {
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void clear() {
      this.checkMutable();
      super.clear();
   }

   /**
    * An empty map gives a fresh mutable instance. Otherwise the copy is unfrozen after
    * construction. Keys and values are shared rather than cloned, so byte arrays stay aliased
    * between the two maps.
    */
   public final ImmutableLinkedMap mutableCopy() {
      if (this.isEmpty()) {
         return new ImmutableLinkedMap();
      }

      ImmutableLinkedMap copy = new ImmutableLinkedMap(this);
      copy.mutable = true;
      return copy;
   }

   @Override
   public final Set entrySet() {
      // Any empty map returns the shared immutable empty set, whatever mutable holds. keySet and
      // values have no such shortcut.
      if (this.isEmpty()) {
         return Collections.EMPTY_SET;
      }

      return this.mutable ? super.entrySet() : Collections.unmodifiableSet(super.entrySet());
   }

   @Override
   public final Set keySet() {
      return this.mutable ? super.keySet() : Collections.unmodifiableSet(super.keySet());
   }

   @Override
   public final Collection values() {
      return this.mutable ? super.values() : Collections.unmodifiableCollection(super.values());
   }

   /**
    * Equal when other is this same map, or when sizes match and each key is present in other with
    * an equal value. Byte array values compare with Arrays.equals, so {k=[1,2]} equals a map
    * holding a different array [1,2] under k.
    */
   @Override
   public final boolean equals(Object other) {
      if (other instanceof Map) {
         Map map = (Map)other;
         if (this != map) {
            if (this.size() != map.size()) {
               return false;
            }

            Iterator iterator = this.entrySet().iterator();
            Object value;
            Object otherValue;
            do {
               if (!iterator.hasNext()) {
                  return true;
               }

               Map.Entry entry = (Map.Entry)iterator.next();
               if (!map.containsKey(entry.getKey())) {
                  return false;
               }

               // The do-while goes on while values match, returns false at the first mismatch and
               // returns true once the iterator runs out.
               value = entry.getValue();
               otherValue = map.get(entry.getKey());
            } while(value instanceof byte[] && otherValue instanceof byte[] ? Arrays.equals((byte[])value, (byte[])otherValue) : value.equals(otherValue));

            return false;
         }

         return true;
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Sums keyHash ^ valueHash over the entries, so order does not matter. A byte array starts
      // from its length and folds in each byte times 31, with 0 replaced by 1. For {1,2}: 2*31+1 =
      // 63, then 63*31+2 = 1955.
      int result = 0;
      for (Map.Entry entry : (Set<Map.Entry>)this.entrySet()) {
         Object key = entry.getKey();
         int valueHash = 1;
         int keyHash;
         if (key instanceof byte[]) {
            byte[] bytes = (byte[])key;
            int length = bytes.length;
            keyHash = length;
            for (int i = 0; i < length; i++) {
               keyHash = keyHash * 31 + bytes[i];
            }

            if (keyHash == 0) {
               keyHash = 1;
            }
         } else {
            keyHash = key.hashCode();
         }

         Object value = entry.getValue();
         if (value instanceof byte[]) {
            byte[] bytes = (byte[])value;
            int length = bytes.length;
            int hash = length;
            for (int i = 0; i < length; i++) {
               hash = hash * 31 + bytes[i];
            }

            if (hash != 0) {
               valueHash = hash;
            }
         } else {
            valueHash = value.hashCode();
         }

         result += keyHash ^ valueHash;
      }

      return result;
   }

   @Override
   public final Object put(Object key, Object value) {
      // A frozen map throws before the null checks. After that, a null key or value throws
      // NullPointerException from getClass.
      this.checkMutable();
      // null checks
      key.getClass();
      value.getClass();
      return super.put(key, value);
   }

   @Override
   public final void putAll(Map map) {
      // Every entry is checked before any is copied, so a null anywhere in map leaves this map
      // unchanged.
      this.checkMutable();
      for (Object key : map.keySet()) {
         // null checks
         key.getClass();
         map.get(key).getClass();
      }

      super.putAll(map);
   }

   @Override
   public final Object remove(Object key) {
      this.checkMutable();
      return super.remove(key);
   }

   // HashMap's own forms of these write without put or remove, so each checks here too.
   @Override
   public final Object putIfAbsent(Object key, Object value) {
      this.checkMutable();
      return super.putIfAbsent(key, value);
   }

   @Override
   public final Object merge(Object key, Object value, BiFunction function) {
      this.checkMutable();
      return super.merge(key, value, function);
   }

   @Override
   public final Object compute(Object key, BiFunction function) {
      this.checkMutable();
      return super.compute(key, function);
   }

   @Override
   public final Object computeIfAbsent(Object key, Function function) {
      this.checkMutable();
      return super.computeIfAbsent(key, function);
   }

   @Override
   public final Object computeIfPresent(Object key, BiFunction function) {
      this.checkMutable();
      return super.computeIfPresent(key, function);
   }

   @Override
   public final Object replace(Object key, Object value) {
      this.checkMutable();
      return super.replace(key, value);
   }

   @Override
   public final boolean replace(Object key, Object oldValue, Object newValue) {
      this.checkMutable();
      return super.replace(key, oldValue, newValue);
   }

   @Override
   public final void replaceAll(BiFunction function) {
      this.checkMutable();
      super.replaceAll(function);
   }
}
