# Run by Maven before compiling: unpacks the AARs' classes onto the class path and makes, with
# Debian's aapt, the R classes that Capacitor and AndroidX read and the resources Robolectric loads.
set -e
cd target
cap=../node_modules/@capacitor/android/capacitor/src/main
res="-S $cap/res" pkgs=
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ -f $d/res/values/values.xml ] || continue
  sed -i 's|<id name=\("[^"]*"\)/>|<item type="id" name=\1/>|' $d/res/values/values.xml
  res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
mkdir -p r
aapt package -f -m -J r -F app.apk -M ../src/main/AndroidManifest.xml $res -A $cap/assets \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay --non-constant-id \
  --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
