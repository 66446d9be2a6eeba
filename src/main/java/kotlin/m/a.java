/*
 * A package-private marker annotation without elements, kept at runtime for reflection, usable on
 * types, methods and constructors.
 */
package kotlin.m;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.OptionalExpectation;

@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@OptionalExpectation
@interface a {}
