/*
 * Part of the stand-in for the app's backend server: the base of one domain's handlers (the POST
 * paths it answers and what it does for each).
 */
package com.tellator.server;

abstract class Domain {

    final Store st;

    Domain(Store st) {
        this.st = st;
    }

    /** the paths without the leading "/", e.g. "api/passport/login" */
    abstract String[] paths();

    /** the data of the answer (a Rec or a list), or a Fail */
    abstract Object handle(String path, Req r) throws Req.Fail;
}
