#!/bin/sh
# What Maven cannot do for an Android app: Jetifier over ARouter, the AARs' classes and resources,
# R and the resource apk by Debian's aapt, and Robolectric's test config. Started by the build
# (antrun, in initialize) with Jetifier's class path as $1, after the AARs are copied to target/aar.
set -e
t=target
repo=$t/repo/com/alibaba/arouter-compiler/1.5.2
mkdir -p $t/r $t/classes $t/test-classes/com/android/tools $t/jetified $repo
java -cp "$1" src/build/Jetify.java $t/aar/arouter-api-1.5.2.aar $t/jetified/arouter-api-1.5.2.aar \
  $t/aar/arouter-compiler-1.5.2.jar $repo/arouter-compiler-1.5.2-jetified.jar
mv $t/jetified/arouter-api-1.5.2.aar $t/aar/
rm $t/aar/arouter-compiler-1.5.2.jar

res= pkgs=com.jalvitra.shimi.core:com.tkay.sdk
for a in $t/aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $t/classes; done
  [ -s $d/R.txt ] && pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  if [ -d $d/res ]; then
    # aapt 1 reads neither <id name=…/> nor format= on android: attributes
    find $d/res -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e '/name="android:/s/ format="[^"]*"//' {} +
    res="$res -S $d/res"
  fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res $res -J $t/r -F $t/resources.ap_ --extra-packages $pkgs
javac -nowarn -d $t/classes $(find $t/r -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.jalvitra.shimi\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
