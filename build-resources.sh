#!/usr/bin/env bash
# Run by Maven (generate-sources), after copy-dependencies has put the AARs in target/aar:
# - the page's npm libraries and src/main/assets go to target/assets;
# - each AAR is unpacked, its classes.jar into target/classes (Maven puts no AAR on a class path);
# - Debian's aapt links src/main/res with every AAR's res/ into target/resources.ap_ and writes R
#   for the app and each library package into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")"
T=target
[ -d node_modules ] || npm ci --no-audit --no-fund

rm -rf $T/assets $T/generated-sources/r
mkdir -p $T/assets/js $T/assets/css $T/classes $T/generated-sources/r
cp -r src/main/assets/. $T/assets/
cp node_modules/how-secure-is-my-password/build/hsimp.min.js $T/assets/js/hsimp.min.js
cp node_modules/how-secure-is-my-password/build/hsimp.css $T/assets/css/hsimp.css
cp node_modules/bootstrap/dist/css/bootstrap.min.css $T/assets/css/bootstrap.min.css
cp node_modules/jquery/dist/jquery.slim.min.js $T/assets/js/slim.min.js

res=()
packages=()
for aar in $T/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
        # aapt v1 refuses <id name="x"/>
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
    fi
done

aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -A $T/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_
