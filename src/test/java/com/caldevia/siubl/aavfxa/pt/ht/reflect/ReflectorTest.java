/*
 * Exercises Reflector by name against small nested classes. The cases are: creating through a
 * private no-argument constructor, calling private methods declared on the superclass, passing
 * arguments that only loosely match the declared parameter types, setting a private superclass
 * field, and failing with ReflectionException on unknown names.
 */
package com.caldevia.siubl.aavfxa.pt.ht.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Creating, calling and setting by name, with matching up the class chain. */
public class ReflectorTest {

    static class Base {
        private String name = "base";

        private int twice(int x) {
            return 2 * x;
        }

        String name() {
            return name;
        }
    }

    static class Child extends Base {
        private Child() {
        }

        private String greet(CharSequence who) {
            return "hi " + who;
        }

        private String echo(Object value) {
            return String.valueOf(value);
        }
    }

    static class OnlyWithArgument {
        OnlyWithArgument(int x) {
        }
    }

    @Test
    public void privateNoArgConstructorCreatesThatClass() {
        Object created = Reflector.of(Child.class.getName()).createNoArgs().get();
        assertTrue(created instanceof Child);
    }

    @Test
    public void noArgCreateOfClassWithoutNoArgConstructorThrows() {
        Reflector type = Reflector.of(OnlyWithArgument.class.getName());
        // A constructor taking an int doesn't count as a no-argument one, so creation must fail
        // instead of choosing a value.
        assertThrows(ReflectionException.class, type::createNoArgs);
    }

    @Test
    public void callsAndSetsThroughCompatibleTypesUpTheChain() {
        Reflector child = Reflector.of(Child.class.getName()).createNoArgs();
        // twice is declared on Base, so the lookup must climb up from Child, and the boxed 21 must
        // still match the int parameter to give 42.
        assertEquals(42, (int) child.callMethod("twice", 21).get());
        // A String argument has to match the CharSequence parameter, so the lookup can't demand
        // exact types.
        assertEquals("hi Ann", child.callMethod("greet", "Ann").get());
        // The cast passes a single null argument, not a null varargs array, and
        // String.valueOf(Object) then returns "null".
        assertEquals("null", child.callMethod("echo", (Object) null).get());
        child.setField("name", "set");
        // Reading the value back through name() shows that setField wrote Base's private field.
        assertEquals("set", child.callNoArgs("name").get());
    }

    @Test
    public void unknownNamesThrow() {
        assertThrows(ReflectionException.class, () -> Reflector.of("no.such.Type"));
        Reflector child = Reflector.of(Child.class.getName()).createNoArgs();
        assertThrows(ReflectionException.class, () -> child.callMethod("nothing"));
        assertThrows(ReflectionException.class, () -> child.setField("nothing", 1));
    }
}
