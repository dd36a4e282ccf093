package com.welranor.okhttputils.retrofit

/**
 * Base URL and default HTTP method of an api interface. Looked up on the interface given to
 * [Retrofit.create] and then on its super-interfaces.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Url(val url: String, val method: String)

/**
 * Path piece. On an interface it follows [Url.url]; on a function it follows the interface's path.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Path(val value: String)

/** Sends the function as GET; parameters become the query. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Get

/** Sends the function as POST; parameters become the body. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Post

/** Per-function JSON body switch; false sends a form (multipart when files are present). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Json(val value: Boolean)

/**
 * A field. [key] replaces the parameter name; [isFile] sends the value (a local path) as a file
 * part, and [isFileArray] a list of paths as one part per file under the same key.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Field(val isFile: Boolean = false, val key: String = "", val isFileArray: Boolean = false)

/** Not sent: handed to the executor only. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldNo

/** Fills `{key}` in the path instead of being sent as a field. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class PathField(val key: String)

/** Sent as the request header named after the parameter, over the common header of that name. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Header
