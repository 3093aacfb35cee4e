#!/bin/bash -e
# Compiles, packs the resources at R's ids with aapt, runs the test.
mvn -q test-compile
r=target/res; rm -rf $r; cp -r src/main/res $r
awk 'BEGIN{print "<resources>"} /class/{t=$(NF-1)} / int /{sub(";","",$6); if(t=="id")print "<item type=\"id\" name=\""$4"\"/>"; print "<public type=\""t"\" name=\""$4"\" id=\""$6"\"/>"} END{print "</resources>"}' src/main/java/com/ralnerex/science17600/R.java > $r/values/public.xml
m=~/.m2/repository
aapt package -f -M src/main/AndroidManifest.xml -S $r -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -F target/app.apk
(cd target/test-classes && unzip -p $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | jar x)
mvn test
