/*
 * An element-free annotation kept in class files but not visible to reflection.
 */
package kotlin.n.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.OptionalExpectation;

/**
 * An empty target list means Java code cannot place it on any declaration.
 */
@Target({})
@Retention(RetentionPolicy.CLASS)
@OptionalExpectation
@interface a {}
