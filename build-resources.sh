#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go into target/classes;
# aapt links their resources with the app's into target/resources.ap_ and makes their R classes.
set -e
cd target
rm -rf aar-unpacked r
mkdir -p aar-unpacked classes r
res=
packages=
for aar in aar/*.aar; do
    dir=aar-unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
    if [ -d "$dir/res" ]; then
        # aapt v1 wants ids declared as <item type="id">
        find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" -J r -F resources.ap_
# the app keeps its own R.java (src/main/java), with its fixed ids
rm r/com/example/downlodtxt/R.java
javac -nowarn -d classes $(find r -name R.java)
