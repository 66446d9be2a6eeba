/*
 * An element-free annotation for classes and interfaces, stored in class files but not exposed
 * through runtime reflection.
 */
package kotlin.n.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.OptionalExpectation;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
@OptionalExpectation
@interface b {}
